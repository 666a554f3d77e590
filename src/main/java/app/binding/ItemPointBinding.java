/*
 * Validates a RelativeLayout-rooted row that must contain an arrow ImageView, a LinearLayout and
 * three TextViews, then keeps only the root and the tv_point text view. bind is the only factory,
 * so the row has to be inflated elsewhere; it looks up the five ids in order and throws
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemPointBinding {
    private final RelativeLayout rootView;

    public final TextView tvPoint;

    /**
     * Five child views come in, but only tvPoint is stored; the others can be reached only by
     * searching from getRoot again.
     */
    private ItemPointBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull LinearLayout llPoint, @NonNull TextView tvIcon, @NonNull TextView tvPoint,
            @NonNull TextView tvPointSubtitle) {
        this.rootView = rootView;
        this.tvPoint = tvPoint;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPointBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            // The views are type-checked on assignment, so iv_arrow must be an ImageView and
            // tv_icon a TextView, or ClassCastException is thrown before the null check.
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_point;
            LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
            if (llPoint == null) {
                break missingId;
            }

            id = R.id.tv_icon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tv_point;
            TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_point_subtitle;
            TextView tvPointSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPointSubtitle == null) {
                break missingId;
            }

            // The RelativeLayout cast comes after every lookup succeeded.
            return new ItemPointBinding((RelativeLayout) rootView, ivArrow, llPoint, tvIcon,
                    tvPoint, tvPointSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
