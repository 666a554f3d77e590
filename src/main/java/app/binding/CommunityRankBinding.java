/*
 * Holds typed references into the community ranking screen: two rank buttons, a swipe-to-refresh
 * container, a scroll area with the rank list, a card with a nested layout binding, a no-internet
 * panel and the toolbar. inflate loads activity_peringkat_community and delegates to bind, which
 * checks fifteen ids in order and throws naming the first absent one. The root is exposed through
 * getRootView rather than getRoot, so code written against one name will not compile against the
 * other.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class CommunityRankBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton rankAllTimeButton;

  @NonNull
  public final MaterialButton rankMonthlyButton;

  /**
   * Binding for the included layout under content_no_internet, created in bind from the plain view
   * found there.
   */
  @NonNull
  public final ContentNoInternetBinding noInternet;

  @NonNull
  public final CardView petaniSuperCard;

  /**
   * Binding for the included layout under layout_petani_super, created in bind the same way.
   */
  @NonNull
  public final LayoutPetaniSuperBinding petaniSuperLayout;

  @NonNull
  public final NestedScrollView rankScroll;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The argument order must match the call at the end of bind. Neighbouring parameters of the same
   * type, such as the two MaterialButtons, would still compile if swapped but would wire the wrong
   * views.
   */
  private CommunityRankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton rankAllTimeButton,
      @NonNull MaterialButton rankMonthlyButton, @NonNull CardView cardViewRank,
      @NonNull ContentNoInternetBinding noInternet, @NonNull CardView petaniSuperCard,
      @NonNull ImageView ivPetaniSuper, @NonNull LayoutPetaniSuperBinding petaniSuperLayout,
      @NonNull NestedScrollView rankScroll, @NonNull LinearLayout llRankTabs,
      @NonNull RelativeLayout rlCardRank, @NonNull RecyclerView rankList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvPetaniSuperTitle) {
    this.rootView = rootView;
    this.rankAllTimeButton = rankAllTimeButton;
    this.rankMonthlyButton = rankMonthlyButton;
    this.noInternet = noInternet;
    this.petaniSuperCard = petaniSuperCard;
    this.petaniSuperLayout = petaniSuperLayout;
    this.rankScroll = rankScroll;
    this.rankList = rankList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind cast the root to.
   */
  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CommunityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by the addView below,
    // so passing true for attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_peringkat_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityRankBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // A break from any lookup jumps past the return to the error path, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_rank_allTime;
      MaterialButton rankAllTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (rankAllTimeButton == null) {
        break missingId;
      }

      id = R.id.btn_rank_monthly;
      MaterialButton rankMonthlyButton = ViewBindings.findChildViewById(rootView, id);
      if (rankMonthlyButton == null) {
        break missingId;
      }

      id = R.id.cardView_rank;
      CardView cardViewRank = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRank == null) {
        break missingId;
      }

      id = R.id.content_no_internet;
      View contentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contentNoInternet == null) {
        break missingId;
      }
      // The included view is wrapped by its binding's bind before the lookups continue.
      ContentNoInternetBinding binding_contentNoInternet = ContentNoInternetBinding.bind(contentNoInternet);

      id = R.id.cv_petani_super;
      CardView petaniSuperCard = ViewBindings.findChildViewById(rootView, id);
      if (petaniSuperCard == null) {
        break missingId;
      }

      id = R.id.iv_petani_super;
      ImageView ivPetaniSuper = ViewBindings.findChildViewById(rootView, id);
      if (ivPetaniSuper == null) {
        break missingId;
      }

      id = R.id.layout_petani_super;
      View layoutPetaniSuper = ViewBindings.findChildViewById(rootView, id);
      if (layoutPetaniSuper == null) {
        break missingId;
      }
      LayoutPetaniSuperBinding binding_layoutPetaniSuper = LayoutPetaniSuperBinding.bind(layoutPetaniSuper);

      id = R.id.layout_rank;
      NestedScrollView rankScroll = ViewBindings.findChildViewById(rootView, id);
      if (rankScroll == null) {
        break missingId;
      }

      id = R.id.ll_rank_tabs;
      LinearLayout llRankTabs = ViewBindings.findChildViewById(rootView, id);
      if (llRankTabs == null) {
        break missingId;
      }

      id = R.id.rl_card_rank;
      RelativeLayout rlCardRank = ViewBindings.findChildViewById(rootView, id);
      if (rlCardRank == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_rank;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so it finds this screen's toolbar even though other
      // layouts use the same id name.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_petani_super_title;
      TextView tvPetaniSuperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPetaniSuperTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast to CoordinatorLayout is checked
      // only here, after every id has been found.
      return new CommunityRankBinding((CoordinatorLayout) rootView, appBarLayout,
          rankAllTimeButton, rankMonthlyButton, cardViewRank, binding_contentNoInternet,
          petaniSuperCard, ivPetaniSuper, binding_layoutPetaniSuper, rankScroll, llRankTabs,
          rlCardRank, rankList, swipeRefresh, toolbar, tvPetaniSuperTitle);
    }
    // The message carries the full resource name of the first id, in lookup order, that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
