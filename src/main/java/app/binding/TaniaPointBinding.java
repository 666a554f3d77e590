/*
 * Binds the points screen, whose root is a CoordinatorLayout, into typed fields for the toolbar,
 * the refresh layout, two RecyclerViews with their shimmer placeholders, an empty-history
 * container, a text view and two nested bindings for included card layouts. Both inflate overloads
 * end in bind, which checks fourteen ids in a fixed order and throws a NullPointerException naming
 * the first one that is not found. Several of the required views, such as the app bar, guideline,
 * main container, scroll view and top-card container, are checked and passed to the constructor
 * but are not exposed as fields. Instances are created only through the static factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class TaniaPointBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the included top card, built by PointCardBinding.bind from the include's
   * root.
   */
  @NonNull
  public final PointCardBinding layoutTaniaPointTopCard;

  /**
   * Nested binding for the second included card, built by GiftRewardBinding.bind.
   */
  @NonNull
  public final GiftRewardBinding layoutTaniaPointTopCardSub;

  @NonNull
  public final LinearLayout llActivityHistoryEmpty;

  @NonNull
  public final RecyclerView rvContributions;

  @NonNull
  public final RecyclerView rvRecentActivities;

  @NonNull
  public final ShimmerFrameLayout shimmerContributions;

  @NonNull
  public final ShimmerFrameLayout shimmerRecentActivities;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPetaniSuper;

  private TaniaPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline guidelineBottom,
      @NonNull PointCardBinding layoutTaniaPointTopCard,
      @NonNull GiftRewardBinding layoutTaniaPointTopCardSub,
      @NonNull LinearLayout llActivityHistoryEmpty, @NonNull LinearLayout llMainContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rlTopCard,
      @NonNull RecyclerView rvContributions, @NonNull RecyclerView rvRecentActivities,
      @NonNull ShimmerFrameLayout shimmerContributions,
      @NonNull ShimmerFrameLayout shimmerRecentActivities,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvPetaniSuper) {
    this.rootView = rootView;
    this.layoutTaniaPointTopCard = layoutTaniaPointTopCard;
    this.layoutTaniaPointTopCardSub = layoutTaniaPointTopCardSub;
    this.llActivityHistoryEmpty = llActivityHistoryEmpty;
    this.rvContributions = rvContributions;
    this.rvRecentActivities = rvRecentActivities;
    this.shimmerContributions = shimmerContributions;
    this.shimmerRecentActivities = shimmerRecentActivities;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvPetaniSuper = tvPetaniSuper;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaniaPointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes the inflater ignore the root's layout_* attributes; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaniaPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root when the flag is
    // true, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tania_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaniaPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, the break leaves it on the first missing view;
    // for example, if the app bar is found but guideline_bottom is not, the other twelve lookups
    // are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Even the layout guideline is required; its absence stops binding with the guideline's id.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.layout_tania_point_top_card;
      View layoutTaniaPointTopCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaniaPointTopCard == null) {
        break missingId;
      }
      // The include's root is passed to PointCardBinding.bind, which binds the views of that
      // included card.
      PointCardBinding binding_layoutTaniaPointTopCard = PointCardBinding.bind(layoutTaniaPointTopCard);

      id = R.id.layout_tania_point_top_card_sub;
      View layoutTaniaPointTopCardSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaniaPointTopCardSub == null) {
        break missingId;
      }
      // The second include's root goes to GiftRewardBinding.bind in the same way.
      GiftRewardBinding binding_layoutTaniaPointTopCardSub = GiftRewardBinding.bind(layoutTaniaPointTopCardSub);

      id = R.id.ll_activity_history_empty;
      LinearLayout llActivityHistoryEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActivityHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.ll_main_container;
      LinearLayout llMainContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainContainer == null) {
        break missingId;
      }

      // The id name is mixed case, so this lookup uses R.id.nested_scrollView exactly as declared.
      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Despite the rl prefix, this lookup casts to ConstraintLayout, so the view with this id
      // must be one.
      id = R.id.rl_top_card;
      ConstraintLayout rlTopCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopCard == null) {
        break missingId;
      }

      id = R.id.rv_contributions;
      RecyclerView rvContributions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContributions == null) {
        break missingId;
      }

      id = R.id.rv_recent_activities;
      RecyclerView rvRecentActivities = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActivities == null) {
        break missingId;
      }

      // Shimmer ids carry the shimmerLayout_ prefix while the fields drop it.
      id = R.id.shimmerLayout_contributions;
      ShimmerFrameLayout shimmerContributions = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContributions == null) {
        break missingId;
      }

      id = R.id.shimmerLayout_recent_activities;
      ShimmerFrameLayout shimmerRecentActivities = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecentActivities == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_petani_super;
      TextView tvPetaniSuper = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPetaniSuper == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a CoordinatorLayout or
      // this cast throws ClassCastException.
      return new TaniaPointBinding((CoordinatorLayout) rootView, appBarLayout, guidelineBottom,
          binding_layoutTaniaPointTopCard, binding_layoutTaniaPointTopCardSub,
          llActivityHistoryEmpty, llMainContainer, nestedScrollView, rlTopCard, rvContributions,
          rvRecentActivities, shimmerContributions, shimmerRecentActivities, swipeRefresh, toolbar,
          tvPetaniSuper);
    }
    // getResourceName gives the full resource name of the id left by the break, such as one of the
    // shimmer or RecyclerView ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
