/*
 * Binds the land management screen: inflate loads fragment_land_management and passes the root to
 * bind. bind looks up fifteen required ids in order and turns each of the four include roots into
 * its own binding as soon as it is found. It then builds the binding through the private
 * constructor. The first id not found stops the search and is named in the thrown
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/**
 * Typed references for the land management screen under a CoordinatorLayout root. Besides plain
 * views it holds bindings for four included layouts, each built from the view found at its include
 * id.
 */
public final class LandHomeBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView landList;

    /**
     * Built from the content_no_internet include by ContentNoInternetBinding.bind, so that
     * include's views are reached through this nested binding.
     */
    @NonNull
    public final ContentNoInternetBinding noInternetBinding;

    @NonNull
    public final NotLoginBinding notLoginBinding;

    /**
     * Bound to btn_add_land; the field name differs from the id, so trace it in the layout by the
     * id.
     */
    @NonNull
    public final MaterialButton addLandButton2;

    @NonNull
    public final TextView warningCtaText;

    @NonNull
    public final RelativeLayout landHomeLayout;

    /**
     * Nested binding of the layout_decorative_suggestion include, typed as ItemArrowListBinding.
     */
    @NonNull
    public final ItemArrowListBinding decorativeSuggestionBinding;

    @NonNull
    public final LinearLayout warningCtaLayout;

    /**
     * Despite its name, this holds the AddLandEmptyStateBinding of the
     * layout_land_management_empty include, assigned from the landEmptyBinding parameter.
     */
    @NonNull
    public final AddLandEmptyStateBinding retryButton;

    /**
     * Argument order must match the call at the end of bind. The app bar, leaf icon, warning
     * content layout and warning message layout are required but not stored.
     */
    private LandHomeBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull AppBarLayout appBar,
                                   @NonNull MaterialButton addLandButton2,
                                   @NonNull ContentNoInternetBinding noInternetBinding,
                                   @NonNull NotLoginBinding notLoginBinding,
                                   @NonNull ImageView decorLeafIcon,
                                   @NonNull ItemArrowListBinding decorativeSuggestionBinding,
                                   @NonNull AddLandEmptyStateBinding landEmptyBinding,
                                   @NonNull LinearLayout warningContentLayout,
                                   @NonNull LinearLayout warningCtaLayout,
                                   @NonNull RelativeLayout landHomeLayout,
                                   @NonNull RelativeLayout warningMessageLayout,
                                   @NonNull RecyclerView landList,
                                   @NonNull SwipeRefreshLayout swipeRefresh,
                                   @NonNull MaterialToolbar toolbar,
                                   @NonNull TextView warningCtaText) {
        // Fields are assigned in a different order from the parameters and are matched only by
        // name, so check each assignment after any change to the parameter list.
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.landList = landList;
        this.noInternetBinding = noInternetBinding;
        this.notLoginBinding = notLoginBinding;
        this.addLandButton2 = addLandButton2;
        this.warningCtaText = warningCtaText;
        this.landHomeLayout = landHomeLayout;
        this.decorativeSuggestionBinding = decorativeSuggestionBinding;
        this.warningCtaLayout = warningCtaLayout;
        this.retryButton = landEmptyBinding;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated unattached so the layout root reaches bind; the addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_land_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            // Looked up only so that a layout without it fails here; the constructor does not keep
            // it.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_add_land;
            MaterialButton addLandButton2 = ViewBindings.findChildViewById(rootView, id);
            if (addLandButton2 == null) {
                break missingId;
            }

            id = R.id.content_no_internet;
            View noInternetView = ViewBindings.findChildViewById(rootView, id);
            if (noInternetView == null) {
                break missingId;
            }
            // The include root is converted at once, and any checks on the include's own children
            // happen inside ContentNoInternetBinding.bind, before the remaining ids here are
            // searched.
            ContentNoInternetBinding noInternetBinding = ContentNoInternetBinding.bind(noInternetView);

            id = R.id.content_not_login;
            View notLoginView = ViewBindings.findChildViewById(rootView, id);
            if (notLoginView == null) {
                break missingId;
            }
            NotLoginBinding notLoginBinding = NotLoginBinding.bind(notLoginView);

            id = R.id.iv_decor_leaf;
            // Required only to be present, like appBar.
            ImageView decorLeafIcon = ViewBindings.findChildViewById(rootView, id);
            if (decorLeafIcon == null) {
                break missingId;
            }

            id = R.id.layout_decorative_suggestion;
            View decorativeSuggestionView = ViewBindings.findChildViewById(rootView, id);
            if (decorativeSuggestionView == null) {
                break missingId;
            }
            ItemArrowListBinding decorativeSuggestionBinding = ItemArrowListBinding.bind(decorativeSuggestionView);

            id = R.id.layout_land_management_empty;
            View landEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (landEmptyView == null) {
                break missingId;
            }
            // Bound here and later stored in the retryButton field.
            AddLandEmptyStateBinding landEmptyBinding = AddLandEmptyStateBinding.bind(landEmptyView);

            id = R.id.ll_warning_content;
            LinearLayout warningContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningContentLayout == null) {
                break missingId;
            }

            id = R.id.ll_warning_cta;
            LinearLayout warningCtaLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningCtaLayout == null) {
                break missingId;
            }

            id = R.id.rl_land_management_home;
            RelativeLayout landHomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (landHomeLayout == null) {
                break missingId;
            }

            id = R.id.rl_warning;
            // Required only to be present; the constructor takes it as warningMessageLayout and
            // does not store it.
            RelativeLayout warningMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningMessageLayout == null) {
                break missingId;
            }

            id = R.id.rv_home_land_management;
            RecyclerView landList = ViewBindings.findChildViewById(rootView, id);
            if (landList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The toolbar and appBarLayout ids also appear in other layouts. The search is limited
            // to this rootView's tree.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Last lookup; if it succeeds, all fifteen required ids were found.
            id = R.id.tv_warning_cta;
            TextView warningCtaText = ViewBindings.findChildViewById(rootView, id);
            if (warningCtaText == null) {
                break missingId;
            }

            // The root is cast only after every child and include is bound. A root that is not a
            // CoordinatorLayout gives ClassCastException, not the missing-view message.
            return new LandHomeBinding((CoordinatorLayout) rootView, appBar,
                    addLandButton2, noInternetBinding, notLoginBinding, decorLeafIcon,
                    decorativeSuggestionBinding, landEmptyBinding, warningContentLayout, warningCtaLayout,
                    landHomeLayout, warningMessageLayout, landList, swipeRefresh, toolbar, warningCtaText);
        }
        // Reached only through a break, so id holds the first missing id. getResourceName renders
        // it as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
