/*
 * Binds the store home screen. Its CoordinatorLayout root holds an app bar, a toolbar, swipe
 * refresh, a nested scroll view, a FlexboxLayout, four LinearLayouts, a DiscreteScrollView
 * carousel, a RecyclerView list and two included layouts. bind walks thirteen ids in order. Each
 * included layout is turned into its own binding right after its view is found:
 * ItemCommonImageTextBinding for layout_soil_analysis and ShimmerFrameBinding for the placeholder.
 * Any absent id stops the walk and is reported by resource name. Both inflate overloads end in
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import app.binding.ViewFinder;

public final class TaniaStoreHomeBinding2 {
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the layout_soil_analysis include, not the include's raw view.
   */
  public final ItemCommonImageTextBinding layoutSoilAnalysis;

  public final LinearLayout llFarmingTools;

  public final LinearLayout llFertilizer;

  public final LinearLayout llSeeds;

  public final LinearLayout llSpray;

  /**
   * Nested binding for the placeholder include; its root is the view found under
   * placeholder_tania_store_home.
   */
  public final ShimmerFrameBinding placeholderTaniaStoreHome;

  public final DiscreteScrollView rvCarousel;

  public final RecyclerView rvTaniaStoreHome;

  public final SwipeRefreshLayout swipeRefresh;

  public final MaterialToolbar toolbar;

  /**
   * appBarLayout, flexLayoutMenu and nestedSvTaniaStoreHome are passed in but get no field, though
   * bind requires each of them to exist.
   */
  private TaniaStoreHomeBinding2(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, FlexboxLayout flexLayoutMenu,
      ItemCommonImageTextBinding layoutSoilAnalysis, LinearLayout llFarmingTools,
      LinearLayout llFertilizer, LinearLayout llSeeds,
      LinearLayout llSpray, NestedScrollView nestedSvTaniaStoreHome,
      ShimmerFrameBinding placeholderTaniaStoreHome,
      DiscreteScrollView rvCarousel, RecyclerView rvTaniaStoreHome,
      SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutSoilAnalysis = layoutSoilAnalysis;
    this.llFarmingTools = llFarmingTools;
    this.llFertilizer = llFertilizer;
    this.llSeeds = llSeeds;
    this.llSpray = llSpray;
    this.placeholderTaniaStoreHome = placeholderTaniaStoreHome;
    this.rvCarousel = rvCarousel;
    this.rvTaniaStoreHome = rvTaniaStoreHome;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static TaniaStoreHomeBinding2 inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false skips addView, so no parent is needed.
    return inflate(inflater, null, false);
  }

  public static TaniaStoreHomeBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tania_store_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaniaStoreHomeBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flexLayout_menu;
      FlexboxLayout flexLayoutMenu = ViewFinder.findViewById(rootView, id);
      if (flexLayoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_soil_analysis;
      View layoutSoilAnalysis = ViewFinder.findViewById(rootView, id);
      if (layoutSoilAnalysis == null) {
        break missingId;
      }
      // This nested binding is built before ll_farming_tools is checked, so it runs even when a
      // later lookup will fail.
      ItemCommonImageTextBinding binding_layoutSoilAnalysis = ItemCommonImageTextBinding.bind(layoutSoilAnalysis);

      id = R.id.ll_farming_tools;
      LinearLayout llFarmingTools = ViewFinder.findViewById(rootView, id);
      if (llFarmingTools == null) {
        break missingId;
      }

      id = R.id.ll_fertilizer;
      LinearLayout llFertilizer = ViewFinder.findViewById(rootView, id);
      if (llFertilizer == null) {
        break missingId;
      }

      id = R.id.ll_seeds;
      LinearLayout llSeeds = ViewFinder.findViewById(rootView, id);
      if (llSeeds == null) {
        break missingId;
      }

      id = R.id.ll_spray;
      LinearLayout llSpray = ViewFinder.findViewById(rootView, id);
      if (llSpray == null) {
        break missingId;
      }

      id = R.id.nested_sv_tania_store_home;
      NestedScrollView nestedSvTaniaStoreHome = ViewFinder.findViewById(rootView, id);
      if (nestedSvTaniaStoreHome == null) {
        break missingId;
      }

      // The placeholder include follows the same pattern. It is bound through ShimmerFrameBinding
      // before the carousel lookup.
      id = R.id.placeholder_tania_store_home;
      View placeholderTaniaStoreHome = ViewFinder.findViewById(rootView, id);
      if (placeholderTaniaStoreHome == null) {
        break missingId;
      }
      // ShimmerFrameBinding.bind casts the included root. A placeholder that is not a
      // ShimmerFrameLayout therefore throws ClassCastException here instead of a missing-view
      // error.
      ShimmerFrameBinding binding_placeholderTaniaStoreHome = ShimmerFrameBinding.bind(placeholderTaniaStoreHome);

      id = R.id.rv_carousel;
      DiscreteScrollView rvCarousel = ViewFinder.findViewById(rootView, id);
      if (rvCarousel == null) {
        break missingId;
      }

      id = R.id.rv_tania_store_home;
      RecyclerView rvTaniaStoreHome = ViewFinder.findViewById(rootView, id);
      if (rvTaniaStoreHome == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewFinder.findViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments follow lookup order. The four LinearLayout parameters share a type, so their
      // order must match the constructor's llFarmingTools, llFertilizer, llSeeds, llSpray.
      return new TaniaStoreHomeBinding2((CoordinatorLayout) rootView, appBarLayout, flexLayoutMenu,
          binding_layoutSoilAnalysis, llFarmingTools, llFertilizer, llSeeds, llSpray,
          nestedSvTaniaStoreHome, binding_placeholderTaniaStoreHome, rvCarousel, rvTaniaStoreHome,
          swipeRefresh, toolbar);
    }
    // For example, a layout lacking rv_carousel passes nine lookups and breaks at the tenth, so
    // the message names rv_carousel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
