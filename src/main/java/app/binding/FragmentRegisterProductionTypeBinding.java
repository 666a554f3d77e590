/*
 * Binds the fragment_register_production_type layout, rooted in a CoordinatorLayout, to a holder
 * exposing three ConstraintLayout options and a MaterialToolbar. inflate creates the tree and
 * passes its root to bind, which checks eleven child ids from appBarLayout to tvTitle and throws a
 * NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class FragmentRegisterProductionTypeBinding {
    /**
     * CoordinatorLayout root cast in bind; getRoot returns it unchanged.
     */
    private final CoordinatorLayout rootView;

    /**
     * The btnOpsi handles are ConstraintLayout containers, not button widgets; if the layout
     * changes their element class, the cast in bind throws ClassCastException.
     */
    public final ConstraintLayout btnOpsi1;
    public final ConstraintLayout btnOpsi2;
    public final ConstraintLayout btnOpsi3;
    public final MaterialToolbar toolbar;

    /**
     * Stores the root, the three option containers and the toolbar; appBarLayout, the four image
     * views and both text views are checked by bind but dropped here.
     */
    private FragmentRegisterProductionTypeBinding(
        CoordinatorLayout rootView,
        AppBarLayout appBarLayout,
        ConstraintLayout btnOpsi1,
        ConstraintLayout btnOpsi2,
        ConstraintLayout btnOpsi3,
        ImageView ivIcon,
        ImageView ivImage1,
        ImageView ivImage2,
        ImageView ivImage3,
        MaterialToolbar toolbar,
        TextView tvSubtitle,
        TextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnOpsi1 = btnOpsi1;
        this.btnOpsi2 = btnOpsi2;
        this.btnOpsi3 = btnOpsi3;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentRegisterProductionTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root comes back, then added to parent
        // only on request; attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_register_production_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRegisterProductionTypeBinding bind(View rootView) {
        // Holds the id being checked so the code after the block can name it when a lookup fails.
        int id;
        missingId: {
        // appBarLayout is checked first, so it is the id reported when a view lacks all eleven.
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewLookup.findChildView(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }

        id = R.id.btn_opsi_1;
        ConstraintLayout btnOpsi1 = (ConstraintLayout) ViewLookup.findChildView(rootView, id);
        if (btnOpsi1 == null) {
            break missingId;
        }

        id = R.id.btn_opsi_2;
        ConstraintLayout btnOpsi2 = (ConstraintLayout) ViewLookup.findChildView(rootView, id);
        if (btnOpsi2 == null) {
            break missingId;
        }

        id = R.id.btn_opsi_3;
        ConstraintLayout btnOpsi3 = (ConstraintLayout) ViewLookup.findChildView(rootView, id);
        if (btnOpsi3 == null) {
            break missingId;
        }

        // These ids use camelCase (ivIcon, tvTitle) while the option ids use snake_case; each R.id
        // name must match the layout's id spelling exactly.
        id = R.id.ivIcon;
        ImageView ivIcon = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivIcon == null) {
            break missingId;
        }

        id = R.id.ivImage_1;
        ImageView ivImage1 = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivImage1 == null) {
            break missingId;
        }

        id = R.id.ivImage_2;
        ImageView ivImage2 = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivImage2 == null) {
            break missingId;
        }

        id = R.id.ivImage_3;
        ImageView ivImage3 = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivImage3 == null) {
            break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildView(rootView, id);
        if (toolbar == null) {
            break missingId;
        }

        id = R.id.tvSubtitle;
        TextView tvSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvSubtitle == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // The root cast follows all lookups, so a non-CoordinatorLayout root with every id present
        // fails here with ClassCastException.
        return new FragmentRegisterProductionTypeBinding((CoordinatorLayout) rootView, appBarLayout, btnOpsi1, btnOpsi2,
                btnOpsi3, ivIcon, ivImage1, ivImage2, ivImage3, toolbar, tvSubtitle, tvTitle);
        }
        // Runs only after a break, turning the failing id into its package:type/entry resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
