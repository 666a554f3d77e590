/*
 * Exposes seven child views of a CoordinatorLayout-rooted layout as final fields: two
 * LinearLayouts, a ProgressBar, a RecyclerView, a FlexboxLayout, a SwipeRefreshLayout and a
 * MaterialToolbar. inflate turns the layout resource into a view tree, attaches it to a parent on
 * request, and delegates to bind. bind checks eight ids in a fixed order, the app bar included,
 * and throws NullPointerException naming the first absent one; only a complete set reaches the
 * private constructor, so every field of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class ActivityTaniaStoreProductListBinding {
    private final CoordinatorLayout rootView;

    public final LinearLayout llEmpty;

    public final LinearLayout llNoInternet;

    public final ProgressBar progressBar;

    public final RecyclerView rvProducts;

    /**
     * Typed as FlexboxLayout, so the view under id shimmerLayout must be one; another type fails
     * the typed assignment in bind with ClassCastException.
     */
    public final FlexboxLayout shimmerLayout;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * A MaterialToolbar, unlike the plain Toolbar used by the premium screen binding; the view
     * under id toolbar must match this type.
     */
    public final MaterialToolbar toolbar;

    /**
     * appBarLayout is accepted but not stored, so its presence is enforced by bind without being
     * reachable through the binding.
     */
    private ActivityTaniaStoreProductListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llNoInternet, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvProducts, @NonNull FlexboxLayout shimmerLayout,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.llEmpty = llEmpty;
        this.llNoInternet = llNoInternet;
        this.progressBar = progressBar;
        this.rvProducts = rvProducts;
        this.shimmerLayout = shimmerLayout;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaniaStoreProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaniaStoreProductListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards lets a given parent supply
        // layout params while the method still returns the layout root.
        View root = inflater.inflate(R.layout.activity_tania_store_product_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTaniaStoreProductListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            // Checked first, so a layout lacking the app bar reports appBarLayout even if later
            // views are also absent.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_no_internet;
            LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (llNoInternet == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_products;
            RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
            if (rvProducts == null) {
                break missingId;
            }

            id = R.id.shimmerLayout;
            FlexboxLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting the root last means a root that is not a CoordinatorLayout throws
            // ClassCastException only after all eight lookups passed.
            return new ActivityTaniaStoreProductListBinding((CoordinatorLayout) rootView,
                    appBarLayout, llEmpty, llNoInternet, progressBar, rvProducts, shimmerLayout,
                    swipeRefresh, toolbar);
        }
        // getResourceName returns the package-qualified name, for example
        // "com.welnovel.drtania:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
