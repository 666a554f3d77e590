/*
 * Wraps the catalog screen's inflated view tree so callers reach its widgets through typed fields
 * instead of repeated id lookups. inflate turns the activity_catalog_page layout into a view and
 * hands it to bind. bind looks up each required child id in a fixed order, stops at the first one
 * absent, and otherwise builds the binding through the private constructor. The constructor only
 * copies references, so the fields point at the same views that live under the root, and getRoot
 * returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnovel.drtania.R;

/**
 * Binding for the catalog screen. Twenty child IDs are required, and ten are exposed: the download
 * icon, the tab icons, texts and layouts, loading, new-update and toolbar.
 */
public final class CatalogPageBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to CoordinatorLayout, and getRoot
   * returns that same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView catalogDownloadIcon;

  @NonNull
  public final ImageView diseaseTabIcon;

  @NonNull
  public final ImageView plantTabIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout newUpdateLayout;

  /**
   * Filled from the view found under ll_tab_disease.
   */
  @NonNull
  public final LinearLayout diseaseTab;

  /**
   * Filled from the view found under ll_tab_plant.
   */
  @NonNull
  public final LinearLayout plantTab;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView diseaseTabText;

  @NonNull
  public final TextView plantTabText;

  /**
   * Receives every view bind found, in bind's lookup order, and keeps references only to those
   * that have fields; the others matter only for bind's presence checks.
   */
  private CatalogPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView catalogDownloadIcon, @NonNull ImageView diseaseTabIcon,
      @NonNull ImageView plantTabIcon, @NonNull LinearLayout filterAndCategoryLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout newUpdateLayout,
      @NonNull LinearLayout tabDiseaseLayout, @NonNull LinearLayout tabPlantLayout,
      @NonNull FloatingActionMenu filterMenu, @NonNull FloatingActionButton causeItem,
      @NonNull FloatingActionButton clearFilterItem, @NonNull FloatingActionButton plantItem,
      @NonNull FloatingActionButton sortByNameItem, @NonNull ProgressBar loadingProgress,
      @NonNull ProgressBar bottomLoadingProgress, @NonNull FrameLayout catalogContainer,
      @NonNull Toolbar toolbar, @NonNull TextView fetchStatusText, @NonNull TextView diseaseTabText,
      @NonNull TextView plantTabText) {
    this.rootView = rootView;
    this.catalogDownloadIcon = catalogDownloadIcon;
    this.diseaseTabIcon = diseaseTabIcon;
    this.plantTabIcon = plantTabIcon;
    this.loadingLayout = loadingLayout;
    this.newUpdateLayout = newUpdateLayout;
    this.diseaseTab = tabDiseaseLayout;
    this.plantTab = tabPlantLayout;
    this.toolbar = toolbar;
    this.diseaseTabText = diseaseTabText;
    this.plantTabText = plantTabText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its layout attributes have no
   * parent from which to build layout params.
   */
  @NonNull
  public static CatalogPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand only when
   * attachToParent is true, so the value returned is the layout's own root and not the parent. A
   * non-null parent with false still lets the inflater build layout params from it. attachToParent
   * true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static CatalogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catalog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView and does not match rootView itself, so
   * rootView must be the layout's root, such as the view inflate returns.
   */
  @NonNull
  public static CatalogPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out of this labelled block on the first null,
    // so after a break id names the first missing view in this order. If both tv_tab_disease and
    // tv_tab_plant were absent, the error would name tv_tab_disease.
    missingId: {
      id = R.id.iv_catalog_download;
      ImageView catalogDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (catalogDownloadIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_disease;
      ImageView diseaseTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTabIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_plant;
      ImageView plantTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (plantTabIcon == null) {
        break missingId;
      }

      id = R.id.ll_filter_and_category;
      LinearLayout filterAndCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterAndCategoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_new_update;
      LinearLayout newUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUpdateLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_disease;
      LinearLayout tabDiseaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabDiseaseLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_plant;
      LinearLayout tabPlantLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabPlantLayout == null) {
        break missingId;
      }

      // The floating action menu and its items come from the com.github.clans.fab library and are
      // checked for presence like the rest, though the binding keeps no reference to them.
      id = R.id.menu_filter_catalog;
      FloatingActionMenu filterMenu = ViewBindings.findChildViewById(rootView, id);
      if (filterMenu == null) {
        break missingId;
      }

      id = R.id.menu_item_cause;
      FloatingActionButton causeItem = ViewBindings.findChildViewById(rootView, id);
      if (causeItem == null) {
        break missingId;
      }

      id = R.id.menu_item_clear_filter;
      FloatingActionButton clearFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterItem == null) {
        break missingId;
      }

      id = R.id.menu_item_plant;
      FloatingActionButton plantItem = ViewBindings.findChildViewById(rootView, id);
      if (plantItem == null) {
        break missingId;
      }

      id = R.id.menu_item_sort_by_name;
      FloatingActionButton sortByNameItem = ViewBindings.findChildViewById(rootView, id);
      if (sortByNameItem == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.progressbar_bottom_loading;
      ProgressBar bottomLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_container;
      FrameLayout catalogContainer = ViewBindings.findChildViewById(rootView, id);
      if (catalogContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_status_fetch_data;
      TextView fetchStatusText = ViewBindings.findChildViewById(rootView, id);
      if (fetchStatusText == null) {
        break missingId;
      }

      id = R.id.tv_tab_disease;
      TextView diseaseTabText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTabText == null) {
        break missingId;
      }

      id = R.id.tv_tab_plant;
      TextView plantTabText = ViewBindings.findChildViewById(rootView, id);
      if (plantTabText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast comes after the lookups, so a
      // root that is not a CoordinatorLayout fails with ClassCastException only once all children
      // are present.
      return new CatalogPageBinding((CoordinatorLayout) rootView, catalogDownloadIcon,
          diseaseTabIcon, plantTabIcon, filterAndCategoryLayout, loadingLayout, newUpdateLayout,
          tabDiseaseLayout, tabPlantLayout, filterMenu, causeItem, clearFilterItem, plantItem,
          sortByNameItem, loadingProgress, bottomLoadingProgress, catalogContainer, toolbar,
          fetchStatusText, diseaseTabText, plantTabText);
    }
    // Reached only through a break; id still holds the failing lookup's id, which getResourceName
    // turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
