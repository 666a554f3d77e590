/*
 * Binds a layout rooted in a CoordinatorLayout that holds an app bar, a MaterialButton and a
 * MaterialToolbar. inflate builds and optionally attaches the tree, then calls bind; bind requires
 * the app bar, button and toolbar to be found by id, and treats the root itself as the scroll view
 * instead of searching for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class FragmentRegisterSuccessBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton btnAddLand;

    public final MaterialToolbar toolbar;

    /**
     * Only btnAddLand and toolbar are kept as fields beside the root; appBarLayout and scrollView
     * are accepted without being stored.
     */
    private FragmentRegisterSuccessBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnAddLand,
            @NonNull CoordinatorLayout scrollView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnAddLand = btnAddLand;
        this.toolbar = toolbar;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_add_land;
            MaterialButton btnAddLand = ViewBindings.findChildViewById(rootView, id);
            if (btnAddLand == null) {
                break missingId;
            }

            // No lookup for the scroll view: it is the root, cast here. This cast runs before the
            // toolbar check, so a root of the wrong type throws ClassCastException even when
            // toolbar is absent.
            CoordinatorLayout scrollView = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is cast again and passed as both the root and scrollView, so those two
            // arguments are the same object.
            return new FragmentRegisterSuccessBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnAddLand, scrollView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
