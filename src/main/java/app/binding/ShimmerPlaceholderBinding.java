/*
 * Checks that a ShimmerFrameLayout placeholder holds five required child ids and wraps it in a
 * holder whose only kept reference is the root. bind is the sole factory, as no inflate method
 * exists, and a missing child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class ShimmerPlaceholderBinding {
    public final ShimmerFrameLayout rootView;

    /**
     * bind passes the same root as both the first and fourth argument; only the fourth is stored,
     * and the five child views are dropped.
     */
    private ShimmerPlaceholderBinding(
        ShimmerFrameLayout shimmerLayout,
        View ivProfpicPenanyaShimmer,
        View linlayFruitShimmer,
        ShimmerFrameLayout rootView,
        View tvAlamatShimmer,
        View tvDeskripsiShimmer,
        View tvNamaPenanyaShimmer
    ) {
        this.rootView = rootView;
    }

    public static ShimmerPlaceholderBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.ivProfpicPenanyaShimmer;
        View ivProfpicPenanyaShimmer = ViewLookup.findChildView(rootView, id);
        if (ivProfpicPenanyaShimmer == null) {
            break missingId;
        }

        id = R.id.linlayFruitShimmer;
        View linlayFruitShimmer = ViewLookup.findChildView(rootView, id);
        if (linlayFruitShimmer == null) {
            break missingId;
        }

        // The root is cast between the second and third lookups, so a root of another class throws
        // ClassCastException before tvAlamatShimmer and later ids are checked.
        ShimmerFrameLayout shimmerPlaceholder = (ShimmerFrameLayout) rootView;

        id = R.id.tvAlamatShimmer;
        View tvAlamatShimmer = ViewLookup.findChildView(rootView, id);
        if (tvAlamatShimmer == null) {
            break missingId;
        }

        id = R.id.tvDeskripsiShimmer;
        View tvDeskripsiShimmer = ViewLookup.findChildView(rootView, id);
        if (tvDeskripsiShimmer == null) {
            break missingId;
        }

        id = R.id.tvNamaPenanyaShimmer;
        View tvNamaPenanyaShimmer = ViewLookup.findChildView(rootView, id);
        if (tvNamaPenanyaShimmer == null) {
            break missingId;
        }

        return new ShimmerPlaceholderBinding(shimmerPlaceholder, ivProfpicPenanyaShimmer, linlayFruitShimmer,
                shimmerPlaceholder, tvAlamatShimmer, tvDeskripsiShimmer, tvNamaPenanyaShimmer);
        }
        // Reached only through a break, with id still holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
