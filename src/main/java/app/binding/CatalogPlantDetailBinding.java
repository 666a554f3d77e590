/*
 * Binds the views of one inflated screen layout to typed, final fields, so calling code can reach
 * them without repeated lookups. Callers go through inflate, which inflates the layout and may
 * attach it to a parent, or through bind when they already hold the inflated root; both paths end
 * in bind. bind looks up each expected child by id in a fixed order, stops at the first one it
 * cannot find and throws, and otherwise hands the found views to the private constructor, which
 * stores them. The root is treated as a CoordinatorLayout and is returned unchanged by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synnapps.carouselview.CarouselView;
import com.welnovel.drtania.R;

/**
 * Instances exist only through bind, because the constructor is private. Every public field of a
 * built instance is therefore a view that bind found and checked for null, and no field is
 * reassigned, because all of them are final.
 */
public final class CatalogPlantDetailBinding {
  /**
   * Holds the very object passed to bind, after the cast to CoordinatorLayout, so getRoot returns
   * that object rather than a newly found view.
   */
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, this is set once from bind's lookup and is never null in an
   * instance that bind returned.
   */
  public final AppBarLayout appBarLayout;

  /**
   * Typed as the carousel library's class, so bind's lookup for this id must produce that class or
   * binding fails before any field is set.
   */
  public final CarouselView carouselView;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Exposed directly, so code using the binding reaches this button through this field and does
   * not need its own findViewById call.
   */
  public final FloatingActionButton fab;

  public final ImageView ivIconPlant;

  /**
   * The field keeps the name of its id, ivLinlayMorePlantSeeding, unlike the ivMore names of the
   * nurture and planting image fields below.
   */
  public final ImageView ivLinlayMorePlantSeeding;

  public final ImageView ivMorePlantNurture;

  public final ImageView ivMorePlantPlanting;

  /**
   * The three linlayMore fields share the Nurture, Planting and Seeding suffixes with the ivMore
   * image fields and the tvViewMore text fields, so a change to one of these sections usually
   * touches the matching field of each kind.
   */
  public final LinearLayout linlayMorePlantNurture;

  public final LinearLayout linlayMorePlantPlanting;

  public final LinearLayout linlayMorePlantSeeding;

  /**
   * This class gives the list no adapter and no layout manager, and RecyclerView shows no items
   * until both are set, so the code that uses the binding must provide them.
   */
  public final RecyclerView rvRelatedDisease;

  /**
   * Same as the related-disease list: only the reference is kept, and setup of adapter and layout
   * manager happens elsewhere.
   */
  public final RecyclerView rvRequirement;

  /**
   * Only the reference is stored; this class sets no refresh listener and no refreshing state on
   * it.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final MaterialToolbar toolbar;

  /**
   * The content and name text views are exposed as they are; this class writes no text into them,
   * so they show whatever the layout declares until other code sets them.
   */
  public final TextView tvPlantNameField;

  public final TextView tvPlantNurtureContent;

  public final TextView tvPlantOtherNameField;

  public final TextView tvPlantPlantingContent;

  public final TextView tvPlantRequirementContent;

  public final TextView tvPlantSeedingContent;

  /**
   * The three tvViewMore fields are plain TextView references; any click or toggle behaviour for
   * them must be wired by the code that holds the binding.
   */
  public final TextView tvViewMorePlantNurture;

  public final TextView tvViewMorePlantPlanting;

  public final TextView tvViewMorePlantSeeding;

  /**
   * Called only from bind, after every lookup has returned non-null, so each argument is a real
   * view. The body copies the exposed views into their final fields, and the root goes into the
   * private field that getRoot reads.
   */
  private CatalogPlantDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      CarouselView carouselView, ConstraintLayout clExpandPlantNurture,
      ConstraintLayout clExpandPlantPlanting,
      ConstraintLayout clExpandPlantRequirement,
      ConstraintLayout clExpandPlantSeeding, ConstraintLayout clPlantName,
      ConstraintLayout clPlantNurture, ConstraintLayout clPlantPlanting,
      ConstraintLayout clPlantRequirement, ConstraintLayout clPlantSeeding,
      ConstraintLayout clRelatedDisease,
      CollapsingToolbarLayout collapsingToolbar, FloatingActionButton fab,
      Guideline guidelineBottomPlantName, Guideline guidelineBottomPlantNurture,
      Guideline guidelineBottomPlantPlanting,
      Guideline guidelineBottomPlantRequirement,
      Guideline guidelineBottomPlantSeeding,
      Guideline guidelineBottomRelatedDisease,
      Guideline guidelineLeftPlantName, Guideline guidelineLeftPlantNurture,
      Guideline guidelineLeftPlantPlanting,
      Guideline guidelineLeftPlantRequirement,
      Guideline guidelineLeftPlantSeeding, Guideline guidelineLeftRelatedDisease,
      Guideline guidelineLeftTitlePlantNurture,
      Guideline guidelineLeftTitlePlantPlanting,
      Guideline guidelineLeftTitlePlantRequirement,
      Guideline guidelineLeftTitlePlantSeeding,
      Guideline guidelineRightPlantName, Guideline guidelineRightPlantNurture,
      Guideline guidelineRightPlantPlanting,
      Guideline guidelineRightPlantRequirement,
      Guideline guidelineRightPlantSeeding,
      Guideline guidelineRightRelatedDisease,
      Guideline guidelineRightTitlePlantNurture,
      Guideline guidelineRightTitlePlantPlanting,
      Guideline guidelineRightTitlePlantRequirement,
      Guideline guidelineRightTitlePlantSeeding,
      Guideline guidelineTextMiddleRelatedDisease,
      Guideline guidelineTopPlantName, Guideline guidelineTopPlantNurture,
      Guideline guidelineTopPlantPlanting,
      Guideline guidelineTopPlantRequirement,
      Guideline guidelineTopPlantSeeding, Guideline guidelineTopRelatedDisease,
      ImageView ivIconPlant, ImageView ivLinlayMorePlantSeeding,
      ImageView ivMorePlantNurture, ImageView ivMorePlantPlanting,
      LinearLayout linlayMorePlantNurture,
      LinearLayout linlayMorePlantPlanting,
      LinearLayout linlayMorePlantSeeding,
      NestedScrollView nestedScrollViewDetailCatalog,
      View relatedDiseaseTitleSeparator, RecyclerView rvRelatedDisease,
      RecyclerView rvRequirement, SwipeRefreshLayout swipeRefresh,
      MaterialToolbar toolbar, TextView tvPlantNameField,
      TextView tvPlantNurtureContent, TextView tvPlantNurtureTitle,
      TextView tvPlantOtherNameField, TextView tvPlantPlantingContent,
      TextView tvPlantPlantingTitle, TextView tvPlantRequirementContent,
      TextView tvPlantRequirementTitle, TextView tvPlantSeedingContent,
      TextView tvPlantSeedingTitle, TextView tvRelatedDiseaseSubtitle,
      TextView tvRelatedDiseaseTitle, TextView tvViewMorePlantNurture,
      TextView tvViewMorePlantPlanting, TextView tvViewMorePlantSeeding) {
    // The root is stored privately and reached only through getRoot, so outside code cannot
    // replace it.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.carouselView = carouselView;
    this.collapsingToolbar = collapsingToolbar;
    this.fab = fab;
    this.ivIconPlant = ivIconPlant;
    this.ivLinlayMorePlantSeeding = ivLinlayMorePlantSeeding;
    this.ivMorePlantNurture = ivMorePlantNurture;
    this.ivMorePlantPlanting = ivMorePlantPlanting;
    this.linlayMorePlantNurture = linlayMorePlantNurture;
    this.linlayMorePlantPlanting = linlayMorePlantPlanting;
    this.linlayMorePlantSeeding = linlayMorePlantSeeding;
    this.rvRelatedDisease = rvRelatedDisease;
    this.rvRequirement = rvRequirement;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvPlantNameField = tvPlantNameField;
    this.tvPlantNurtureContent = tvPlantNurtureContent;
    this.tvPlantOtherNameField = tvPlantOtherNameField;
    this.tvPlantPlantingContent = tvPlantPlantingContent;
    this.tvPlantRequirementContent = tvPlantRequirementContent;
    this.tvPlantSeedingContent = tvPlantSeedingContent;
    this.tvViewMorePlantNurture = tvViewMorePlantNurture;
    this.tvViewMorePlantPlanting = tvViewMorePlantPlanting;
    this.tvViewMorePlantSeeding = tvViewMorePlantSeeding;
  }

  /**
   * Returns the same object bind received, already typed as CoordinatorLayout because bind cast
   * it, so callers need no cast of their own.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no parent to build layout parameters from, so layout attributes on the root element of the XML
   * are not turned into LayoutParams.
   */
  public static CatalogPlantDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced by addView. With attachToParent false, parent may be null, and it is used only to
   * build the root's layout parameters.
   */
  public static CatalogPlantDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent. Passing parent still lets the inflater
    // create fitting LayoutParams for that root from its XML attributes.
    View root = inflater.inflate(R.layout.activity_catalog_plant_detail, parent, false);
    // Attaching by hand after inflation keeps root as the inflated view that bind needs. Attaching
    // through the inflater would return parent instead, and bind would then search and cast the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as bind's exception, and by then root
    // may already have been added to parent, so a failed bind can leave the view attached.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by an earlier inflater call. It must be a
   * CoordinatorLayout whose children include every id checked below. Otherwise bind throws
   * NullPointerException for a missing view, or ClassCastException when a view or the root has the
   * wrong type.
   */
  public static CatalogPlantDetailBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump, through break, straight to the error code
    // after it, without nesting each lookup inside the previous check. Reaching the end of the
    // block always returns, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception reports
      // only the first one in this order; fixing that one may reveal the next.
      id = R.id.app_bar_layout;
      // findChildViewById searches the subtrees of rootView's direct children, not rootView
      // itself, and returns null rather than throwing when nothing has the id. A root that is not
      // a ViewGroup yields null at this first lookup.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // break leaves the whole labelled block, skipping every remaining lookup and the
        // constructor call.
        break missingId;
      }

      // Worked case: if the app bar is found but the carousel is not, id is set to the carousel
      // id, this lookup returns null, break skips everything after it, and the exception message
      // names the carousel id.
      id = R.id.carouselView;
      // The generic lookup result is cast to the declared local type on assignment, so a view of
      // another class under this id throws ClassCastException here rather than returning null.
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.cl_expand_plant_nurture;
      ConstraintLayout clExpandPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (clExpandPlantNurture == null) {
        break missingId;
      }

      id = R.id.cl_expand_plant_planting;
      ConstraintLayout clExpandPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (clExpandPlantPlanting == null) {
        break missingId;
      }

      id = R.id.cl_expand_plant_requirement;
      ConstraintLayout clExpandPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (clExpandPlantRequirement == null) {
        break missingId;
      }

      id = R.id.cl_expand_plant_seeding;
      ConstraintLayout clExpandPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (clExpandPlantSeeding == null) {
        break missingId;
      }

      // The id is spelled cl_plant_names while the local and constructor parameter are named
      // clPlantName, so trace this view in the layout by the id, not the variable name.
      id = R.id.cl_plant_names;
      ConstraintLayout clPlantName = ViewBindings.findChildViewById(rootView, id);
      if (clPlantName == null) {
        break missingId;
      }

      id = R.id.cl_plant_nurture;
      ConstraintLayout clPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (clPlantNurture == null) {
        break missingId;
      }

      id = R.id.cl_plant_planting;
      ConstraintLayout clPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (clPlantPlanting == null) {
        break missingId;
      }

      id = R.id.cl_plant_requirement;
      ConstraintLayout clPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (clPlantRequirement == null) {
        break missingId;
      }

      id = R.id.cl_plant_seeding;
      ConstraintLayout clPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (clPlantSeeding == null) {
        break missingId;
      }

      id = R.id.cl_related_disease;
      ConstraintLayout clRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (clRelatedDisease == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Guidelines are checked like any other view: a guide removed from the layout or given
      // another id fails binding with the same missing-view exception as a visible widget.
      id = R.id.guideline_bottom_plant_name;
      Guideline guidelineBottomPlantName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_plant_nurture;
      Guideline guidelineBottomPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_plant_planting;
      Guideline guidelineBottomPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_plant_requirement;
      Guideline guidelineBottomPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_plant_seeding;
      Guideline guidelineBottomPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_related_disease;
      Guideline guidelineBottomRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomRelatedDisease == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_name;
      Guideline guidelineLeftPlantName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantName == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_nurture;
      Guideline guidelineLeftPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_planting;
      Guideline guidelineLeftPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_requirement;
      Guideline guidelineLeftPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_seeding;
      Guideline guidelineLeftPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_left_related_disease;
      Guideline guidelineLeftRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftRelatedDisease == null) {
        break missingId;
      }

      id = R.id.guideline_left_title_plant_nurture;
      Guideline guidelineLeftTitlePlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTitlePlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_left_title_plant_planting;
      Guideline guidelineLeftTitlePlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTitlePlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_left_title_plant_requirement;
      Guideline guidelineLeftTitlePlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTitlePlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_left_title_plant_seeding;
      Guideline guidelineLeftTitlePlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTitlePlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_name;
      Guideline guidelineRightPlantName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantName == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_nurture;
      Guideline guidelineRightPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_planting;
      Guideline guidelineRightPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_requirement;
      Guideline guidelineRightPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_seeding;
      Guideline guidelineRightPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_right_related_disease;
      Guideline guidelineRightRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightRelatedDisease == null) {
        break missingId;
      }

      id = R.id.guideline_right_title_plant_nurture;
      Guideline guidelineRightTitlePlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightTitlePlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_right_title_plant_planting;
      Guideline guidelineRightTitlePlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightTitlePlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_right_title_plant_requirement;
      Guideline guidelineRightTitlePlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightTitlePlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_right_title_plant_seeding;
      Guideline guidelineRightTitlePlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightTitlePlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_text_middle_related_disease;
      Guideline guidelineTextMiddleRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextMiddleRelatedDisease == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_name;
      Guideline guidelineTopPlantName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantName == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_nurture;
      Guideline guidelineTopPlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantNurture == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_planting;
      Guideline guidelineTopPlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantPlanting == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_requirement;
      Guideline guidelineTopPlantRequirement = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantRequirement == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_seeding;
      Guideline guidelineTopPlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantSeeding == null) {
        break missingId;
      }

      id = R.id.guideline_top_related_disease;
      Guideline guidelineTopRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopRelatedDisease == null) {
        break missingId;
      }

      id = R.id.ivIconPlant;
      ImageView ivIconPlant = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPlant == null) {
        break missingId;
      }

      // This seeding image id does not follow the ivMorePlant pattern of the nurture and planting
      // image ids checked next, so keep it as it is when searching or renaming.
      id = R.id.ivLinlayMorePlantSeeding;
      ImageView ivLinlayMorePlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (ivLinlayMorePlantSeeding == null) {
        break missingId;
      }

      id = R.id.ivMorePlantNurture;
      ImageView ivMorePlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePlantNurture == null) {
        break missingId;
      }

      id = R.id.ivMorePlantPlanting;
      ImageView ivMorePlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePlantPlanting == null) {
        break missingId;
      }

      id = R.id.linlayMorePlantNurture;
      LinearLayout linlayMorePlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (linlayMorePlantNurture == null) {
        break missingId;
      }

      id = R.id.linlayMorePlantPlanting;
      LinearLayout linlayMorePlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (linlayMorePlantPlanting == null) {
        break missingId;
      }

      id = R.id.linlayMorePlantSeeding;
      LinearLayout linlayMorePlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (linlayMorePlantSeeding == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewDetailCatalog;
      NestedScrollView nestedScrollViewDetailCatalog = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewDetailCatalog == null) {
        break missingId;
      }

      // Declared as plain View, so any view class under this id passes the lookup; only its
      // presence is checked.
      id = R.id.related_disease_title_separator;
      View relatedDiseaseTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (relatedDiseaseTitleSeparator == null) {
        break missingId;
      }

      id = R.id.rv_related_disease;
      RecyclerView rvRelatedDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvRelatedDisease == null) {
        break missingId;
      }

      id = R.id.rv_requirement;
      RecyclerView rvRequirement = ViewBindings.findChildViewById(rootView, id);
      if (rvRequirement == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The lookup returns the first match while walking rootView's children in child order, so if
      // an earlier child's subtree also holds a view with this id, that one is returned instead.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_plant_name_field;
      TextView tvPlantNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNameField == null) {
        break missingId;
      }

      id = R.id.tv_plant_nurture_content;
      TextView tvPlantNurtureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNurtureContent == null) {
        break missingId;
      }

      id = R.id.tv_plant_nurture_title;
      TextView tvPlantNurtureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNurtureTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_other_name_field;
      TextView tvPlantOtherNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantOtherNameField == null) {
        break missingId;
      }

      id = R.id.tv_plant_planting_content;
      TextView tvPlantPlantingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPlantingContent == null) {
        break missingId;
      }

      id = R.id.tv_plant_planting_title;
      TextView tvPlantPlantingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantPlantingTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_requirement_content;
      TextView tvPlantRequirementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantRequirementContent == null) {
        break missingId;
      }

      id = R.id.tv_plant_requirement_title;
      TextView tvPlantRequirementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantRequirementTitle == null) {
        break missingId;
      }

      id = R.id.tv_plant_seeding_content;
      TextView tvPlantSeedingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantSeedingContent == null) {
        break missingId;
      }

      id = R.id.tv_plant_seeding_title;
      TextView tvPlantSeedingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantSeedingTitle == null) {
        break missingId;
      }

      id = R.id.tv_related_disease_subtitle;
      TextView tvRelatedDiseaseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDiseaseSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_related_disease_title;
      TextView tvRelatedDiseaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedDiseaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more_plant_nurture;
      TextView tvViewMorePlantNurture = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMorePlantNurture == null) {
        break missingId;
      }

      id = R.id.tv_view_more_plant_planting;
      TextView tvViewMorePlantPlanting = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMorePlantPlanting == null) {
        break missingId;
      }

      id = R.id.tv_view_more_plant_seeding;
      TextView tvViewMorePlantSeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMorePlantSeeding == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root of another class passes
      // every lookup and then fails at this point with ClassCastException, not with the
      // missing-view exception.
      return new CatalogPlantDetailBinding((CoordinatorLayout) rootView, appBarLayout, carouselView,
          clExpandPlantNurture, clExpandPlantPlanting, clExpandPlantRequirement,
          clExpandPlantSeeding, clPlantName, clPlantNurture, clPlantPlanting, clPlantRequirement,
          clPlantSeeding, clRelatedDisease, collapsingToolbar, fab, guidelineBottomPlantName,
          guidelineBottomPlantNurture, guidelineBottomPlantPlanting, guidelineBottomPlantRequirement,
          guidelineBottomPlantSeeding, guidelineBottomRelatedDisease, guidelineLeftPlantName,
          guidelineLeftPlantNurture, guidelineLeftPlantPlanting, guidelineLeftPlantRequirement,
          guidelineLeftPlantSeeding, guidelineLeftRelatedDisease, guidelineLeftTitlePlantNurture,
          guidelineLeftTitlePlantPlanting, guidelineLeftTitlePlantRequirement,
          guidelineLeftTitlePlantSeeding, guidelineRightPlantName, guidelineRightPlantNurture,
          guidelineRightPlantPlanting, guidelineRightPlantRequirement, guidelineRightPlantSeeding,
          guidelineRightRelatedDisease, guidelineRightTitlePlantNurture,
          guidelineRightTitlePlantPlanting, guidelineRightTitlePlantRequirement,
          guidelineRightTitlePlantSeeding, guidelineTextMiddleRelatedDisease, guidelineTopPlantName,
          guidelineTopPlantNurture, guidelineTopPlantPlanting, guidelineTopPlantRequirement,
          guidelineTopPlantSeeding, guidelineTopRelatedDisease, ivIconPlant, ivLinlayMorePlantSeeding,
          ivMorePlantNurture, ivMorePlantPlanting, linlayMorePlantNurture, linlayMorePlantPlanting,
          linlayMorePlantSeeding, nestedScrollViewDetailCatalog, relatedDiseaseTitleSeparator,
          rvRelatedDisease, rvRequirement, swipeRefresh, toolbar, tvPlantNameField,
          tvPlantNurtureContent, tvPlantNurtureTitle, tvPlantOtherNameField, tvPlantPlantingContent,
          tvPlantPlantingTitle, tvPlantRequirementContent, tvPlantRequirementTitle,
          tvPlantSeedingContent, tvPlantSeedingTitle, tvRelatedDiseaseSubtitle, tvRelatedDiseaseTitle,
          tvViewMorePlantNurture, tvViewMorePlantPlanting, tvViewMorePlantSeeding);
    }
    // Runs only after a break, while id still holds the failed lookup's id. getResourceName turns
    // that integer into its full name, of the form package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends that name to the fixed prefix, so the message ends with the missing id's full
    // name, the carousel's in the worked case above. NullPointerException is used even though
    // nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
