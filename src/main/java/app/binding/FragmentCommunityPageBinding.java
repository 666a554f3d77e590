/*
 * Binds the community feed page, a CoordinatorLayout with an app bar, toolbar, swipe-refresh feed
 * list, ad container with close control, no-internet panel and ask button. inflate builds the tree
 * from R.layout.fragment_community_page and passes it to bind. bind looks up all eleven children
 * in order, wraps the no-post include through ShareBinding.bind, and throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class FragmentCommunityPageBinding {
  private final CoordinatorLayout rootView;

  public final TextView btnCloseAds;

  /**
   * This panel is bound as a plain RelativeLayout rather than a nested binding, so callers toggle
   * it directly.
   */
  public final RelativeLayout contentNoInternet;

  public final LinearLayout fabAskCommunity;

  public final FrameLayout flAds;

  public final RelativeLayout rlAdsContainer;

  public final RecyclerView rvFeed;

  public final SwipeRefreshLayout swipeRefresh;

  public final MaterialToolbar toolbar;

  /**
   * The app bar, the nested no-post binding and the bottom menu are required by bind but are not
   * stored, so callers cannot reach them through this object.
   */
  private FragmentCommunityPageBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      TextView btnCloseAds, RelativeLayout contentNoInternet, LinearLayout fabAskCommunity,
      FrameLayout flAds, ShareBinding layoutCommunityNoPost, RelativeLayout rlAdsContainer,
      RelativeLayout rlBottomMenu, RecyclerView rvFeed, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnCloseAds = btnCloseAds;
    this.contentNoInternet = contentNoInternet;
    this.fabAskCommunity = fabAskCommunity;
    this.flAds = flAds;
    this.rlAdsContainer = rlAdsContainer;
    this.rvFeed = rvFeed;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers must always pass a parent (possibly
   * null) and the attach flag. A true flag with a null parent throws at addView.
   */
  public static FragmentCommunityPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommunityPageBinding bind(View rootView) {
    int id;
    // Ids are checked in alphabetical order of their names, from app_bar_layout to toolbar. That
    // order decides which id is reported when several are missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_close_ads;
      TextView btnCloseAds = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAds == null) {
        break missingId;
      }

      id = R.id.content_no_internet;
      RelativeLayout contentNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contentNoInternet == null) {
        break missingId;
      }

      id = R.id.fab_ask_community;
      LinearLayout fabAskCommunity = ViewBindings.findChildViewById(rootView, id);
      if (fabAskCommunity == null) {
        break missingId;
      }

      id = R.id.fl_ads;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      // The no-post include is first checked as a plain View, so its absence is reported by this
      // id before ShareBinding.bind is called.
      id = R.id.layout_community_no_post;
      View layoutCommunityNoPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunityNoPost == null) {
        break missingId;
      }
      ShareBinding binding_layoutCommunityNoPost = ShareBinding.bind(layoutCommunityNoPost);

      id = R.id.rl_ads_container;
      RelativeLayout rlAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAdsContainer == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu;
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rv_feed;
      RecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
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

      // The cast requires the root to be a CoordinatorLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new FragmentCommunityPageBinding((CoordinatorLayout) rootView, appBarLayout,
          btnCloseAds, contentNoInternet, fabAskCommunity, flAds, binding_layoutCommunityNoPost,
          rlAdsContainer, rlBottomMenu, rvFeed, swipeRefresh, toolbar);
    }
    // id still holds the lookup that failed, because every lookup assigns it before its null
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
