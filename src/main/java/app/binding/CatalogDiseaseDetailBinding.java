/*
 * Gives typed references to the views of the catalog disease detail layout, so callers reach them
 * without repeated findViewById calls. A caller either inflates
 * R.layout.activity_catalog_disease_detail through an inflate overload or passes an already
 * inflated tree to bind, and both routes end in bind. bind fetches each required view by ID in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names that
 * resource. When every view is present it casts the root to CoordinatorLayout and hands all views
 * to the private constructor, which stores a selection of them in public final fields whose names
 * often differ from their layout IDs. The binding only holds references; it sets no text,
 * listeners or adapters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.synnapps.carouselview.CarouselView;
import com.welnovel.drtania.R;

/**
 * Instances come only from bind, directly or through inflate, so any instance means every required
 * lookup succeeded and every public field is non-null.
 */
public final class CatalogDiseaseDetailBinding {

  /**
   * Kept private and typed as CoordinatorLayout because bind casts the inflated root to that type;
   * callers get it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found under R.id.carouselView, the only lookup typed as the third-party CarouselView.
   */
  @NonNull
  public final CarouselView carouselView;

  /**
   * Holds the view found at R.id.cl_feedback; the public name differs from the layout ID, so
   * search by ID when editing the XML.
   */
  @NonNull
  public final ConstraintLayout feedbackLayout;

  /**
   * Holds the view at R.id.cl_solution_products.
   */
  @NonNull
  public final ConstraintLayout solutionProductsLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the ConstraintLayout at R.id.conlayPremium.
   */
  @NonNull
  public final ConstraintLayout premiumLayout;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the ImageView at R.id.ivLinlayMoreInNutshell; it is distinct from
   * viewMoreInNutshellLayout and viewMoreInNutshell, which hold other views.
   */
  @NonNull
  public final ImageView linlayMoreInNutshellIcon;

  /**
   * Holds the ImageView at R.id.iv_plant_logo.
   */
  @NonNull
  public final ImageView plantLogo;

  /**
   * A nested binding built from the view at R.id.layout_catalog_preventive, not a plain View, so
   * its children are reached through this object.
   */
  @NonNull
  public final DiseaseDetailBinding preventiveLayout;

  /**
   * Holds the LinearLayout at R.id.linlayViewMoreInNutshell, while viewMoreInNutshell is the
   * TextView at R.id.tv_view_more_in_a_nutshell.
   */
  @NonNull
  public final LinearLayout viewMoreInNutshellLayout;

  /**
   * Holds the RecyclerView at R.id.rv_controls; the solution products list at
   * R.id.rv_solution_products is looked up but not exposed.
   */
  @NonNull
  public final RecyclerView controlsRecyclerView;

  /**
   * Holds the TabLayout at R.id.tl_controls_preventive.
   */
  @NonNull
  public final TabLayout controlsPreventiveTabs;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Despite the field name this is a TextView, the one found at R.id.tvBerlanggananSekarang.
   */
  @NonNull
  public final TextView premiumButton;

  /**
   * Holds R.id.tv_cause_category_field; the fields down to viewMoreInNutshell follow the same
   * rule, with the ID prefix dropped from the name.
   */
  @NonNull
  public final TextView causeCategoryField;

  @NonNull
  public final TextView diseaseNameField;

  @NonNull
  public final TextView diseaseOtherNameField;

  @NonNull
  public final TextView inNutshellContent;

  @NonNull
  public final TextView learnMorePlant;

  /**
   * The only field besides fab, toolbar and a few others that keeps its layout ID name unchanged.
   */
  @NonNull
  public final TextView tvPesanGagal;

  @NonNull
  public final TextView plantField;

  @NonNull
  public final TextView viewMoreInNutshell;

  /**
   * Private, so bind is the only caller and nulls are already excluded; the parameter list must
   * match the argument order at the call in bind exactly, because many neighbouring parameters
   * share a type (Guideline, TextView) and swapping two would still compile while wiring the wrong
   * views.
   */
  private CatalogDiseaseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button bNoFeedback, @NonNull Button bYesFeedback,
      @NonNull CarouselView carouselView, @NonNull ConstraintLayout clDiseaseNames,
      @NonNull LinearLayout clExpandInANutshell, @NonNull ConstraintLayout clFeedback,
      @NonNull ConstraintLayout clInANutshell, @NonNull ConstraintLayout clPlantAndCauses,
      @NonNull ConstraintLayout clPreventives, @NonNull ConstraintLayout clSolutionProducts,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout conlayPremium,
      @NonNull FloatingActionButton fab, @NonNull Guideline guidelineBottomDiseaseName,
      @NonNull Guideline guidelineBottomFeedback, @NonNull Guideline guidelineBottomInANutshell,
      @NonNull Guideline guidelineBottomPlantAndCause,
      @NonNull Guideline guidelineBottomSolutionProducts,
      @NonNull Guideline guidelineLeftDiseaseName, @NonNull Guideline guidelineLeftFeedback,
      @NonNull Guideline guidelineLeftInANutshell, @NonNull Guideline guidelineLeftPlantAndCause,
      @NonNull Guideline guidelineLeftSolutionProducts,
      @NonNull Guideline guidelineLeftTitleInANutshell,
      @NonNull Guideline guidelineRightDiseaseName, @NonNull Guideline guidelineRightFeedback,
      @NonNull Guideline guidelineRightInANutshell, @NonNull Guideline guidelineRightPlantAndCause,
      @NonNull Guideline guidelineRightSolutionProducts,
      @NonNull Guideline guidelineTabviewBottom, @NonNull Guideline guidelineTabviewLeft,
      @NonNull Guideline guidelineTabviewRight, @NonNull Guideline guidelineTabviewTop,
      @NonNull Guideline guidelineTextMiddleSolutionProducts,
      @NonNull Guideline guidelineTopDiseaseName, @NonNull Guideline guidelineTopFeedback,
      @NonNull Guideline guidelineTopInANutshell, @NonNull Guideline guidelineTopPlantAndCause,
      @NonNull Guideline guidelineTopSolutionProducts, @NonNull ImageView imageView4,
      @NonNull ImageView ivCauseCategoryLogo, @NonNull ImageView ivLinlayMoreInNutshell,
      @NonNull ImageView ivPlantLogo, @NonNull DiseaseDetailBinding layoutCatalogPreventive,
      @NonNull LinearLayout linlayViewMoreInNutshell, @NonNull TextView noSolutionProductsText,
      @NonNull ProgressBar progressBarProduct, @NonNull RecyclerView rvControls,
      @NonNull RecyclerView rvSolutionProducts, @NonNull View solutionProductsTitleSeparator,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TabLayout tlControlsPreventive, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvBerlanggananSekarang, @NonNull TextView tvCauseCategoryField,
      @NonNull TextView tvDiseaseNameField, @NonNull TextView tvDiseaseOtherNameField,
      @NonNull TextView tvFeedbackTitle, @NonNull TextView tvInANutshellContent,
      @NonNull TextView tvInANutshellTitle, @NonNull TextView tvLearnMorePlant,
      @NonNull TextView tvPesanGagal, @NonNull TextView tvPlantField,
      @NonNull TextView tvSolutionProductsSubtitle, @NonNull TextView tvSolutionProductsTitle,
      @NonNull TextView tvViewMoreInANutshell) {
    // Stored so getRoot can return the same root that bind received or inflate created.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.carouselView = carouselView;
    // From here on, parameters are stored under renamed fields, such as clFeedback becoming
    // feedbackLayout; the other looked-up views are required by bind but not kept.
    this.feedbackLayout = clFeedback;
    this.solutionProductsLayout = clSolutionProducts;
    this.collapsingToolbar = collapsingToolbar;
    this.premiumLayout = conlayPremium;
    this.fab = fab;
    this.linlayMoreInNutshellIcon = ivLinlayMoreInNutshell;
    this.plantLogo = ivPlantLogo;
    // The nested binding was already created inside bind before the constructor ran, so this only
    // stores the finished object.
    this.preventiveLayout = layoutCatalogPreventive;
    this.viewMoreInNutshellLayout = linlayViewMoreInNutshell;
    this.controlsRecyclerView = rvControls;
    this.controlsPreventiveTabs = tlControlsPreventive;
    this.toolbar = toolbar;
    // The TextView from R.id.tvBerlanggananSekarang is exposed as premiumButton.
    this.premiumButton = tvBerlanggananSekarang;
    this.causeCategoryField = tvCauseCategoryField;
    this.diseaseNameField = tvDiseaseNameField;
    this.diseaseOtherNameField = tvDiseaseOtherNameField;
    this.inNutshellContent = tvInANutshellContent;
    this.learnMorePlant = tvLearnMorePlant;
    // Assigned under its own name, unlike most neighbouring fields.
    this.tvPesanGagal = tvPesanGagal;
    this.plantField = tvPlantField;
    // Last assignment; adding a new exposed field needs a matching parameter, a lookup in bind and
    // an entry at the same position in the call there.
    this.viewMoreInNutshell = tvViewMoreInANutshell;
  }

  /**
   * Returns the root of the whole bound tree, the view a caller places on screen; all public
   * fields are descendants of it.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned tree is detached and its root layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply a parent so the root gets layout params generated by that parent, with
   * attaching left under the caller's control.
   */
  @NonNull
  public static CatalogDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the call returns the inflated root itself; with attach
    // true LayoutInflater would return the parent, and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_catalog_disease_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the same required-view checks apply to a freshly inflated
    // tree and to one bound later.
    return bind(root);
  }

  /**
   * Requires rootView to be a CoordinatorLayout containing every listed ID among its descendants;
   * otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static CatalogDiseaseDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing ID is reported.
    int id;
    // Each failed check breaks out of this labelled block to the code after it, where id still
    // holds the last ID assigned, which is the one not found.
    missingId: {
      // Each ID is assigned before its lookup so the error path knows which one failed; if this
      // view exists but R.id.b_no_feedback does not, id equals R.id.b_no_feedback when the break
      // happens.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The feedback buttons are required here even though the constructor does not keep them in
      // fields.
      id = R.id.b_no_feedback;
      Button bNoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bNoFeedback == null) {
        break missingId;
      }

      id = R.id.b_yes_feedback;
      Button bYesFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bYesFeedback == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.cl_disease_names;
      ConstraintLayout clDiseaseNames = ViewBindings.findChildViewById(rootView, id);
      if (clDiseaseNames == null) {
        break missingId;
      }

      id = R.id.cl_expand_in_a_nutshell;
      LinearLayout clExpandInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (clExpandInANutshell == null) {
        break missingId;
      }

      id = R.id.cl_feedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.cl_in_a_nutshell;
      ConstraintLayout clInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (clInANutshell == null) {
        break missingId;
      }

      id = R.id.cl_plant_and_causes;
      ConstraintLayout clPlantAndCauses = ViewBindings.findChildViewById(rootView, id);
      if (clPlantAndCauses == null) {
        break missingId;
      }

      id = R.id.cl_preventives;
      ConstraintLayout clPreventives = ViewBindings.findChildViewById(rootView, id);
      if (clPreventives == null) {
        break missingId;
      }

      id = R.id.cl_solution_products;
      ConstraintLayout clSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionProducts == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.conlayPremium;
      ConstraintLayout conlayPremium = ViewBindings.findChildViewById(rootView, id);
      if (conlayPremium == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The Guideline lookups that follow are all required; removing or renaming any guideline ID
      // in the layout makes bind throw at that step.
      id = R.id.guideline_bottom_disease_name;
      Guideline guidelineBottomDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomDiseaseName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_feedback;
      Guideline guidelineBottomFeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomFeedback == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_in_a_nutshell;
      Guideline guidelineBottomInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomInANutshell == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_plant_and_cause;
      Guideline guidelineBottomPlantAndCause = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomPlantAndCause == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_solution_products;
      Guideline guidelineBottomSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomSolutionProducts == null) {
        break missingId;
      }

      id = R.id.guideline_left_disease_name;
      Guideline guidelineLeftDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftDiseaseName == null) {
        break missingId;
      }

      id = R.id.guideline_left_feedback;
      Guideline guidelineLeftFeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftFeedback == null) {
        break missingId;
      }

      id = R.id.guideline_left_in_a_nutshell;
      Guideline guidelineLeftInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftInANutshell == null) {
        break missingId;
      }

      id = R.id.guideline_left_plant_and_cause;
      Guideline guidelineLeftPlantAndCause = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftPlantAndCause == null) {
        break missingId;
      }

      id = R.id.guideline_left_solution_products;
      Guideline guidelineLeftSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftSolutionProducts == null) {
        break missingId;
      }

      id = R.id.guideline_left_title_in_a_nutshell;
      Guideline guidelineLeftTitleInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftTitleInANutshell == null) {
        break missingId;
      }

      id = R.id.guideline_right_disease_name;
      Guideline guidelineRightDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightDiseaseName == null) {
        break missingId;
      }

      id = R.id.guideline_right_feedback;
      Guideline guidelineRightFeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightFeedback == null) {
        break missingId;
      }

      id = R.id.guideline_right_in_a_nutshell;
      Guideline guidelineRightInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightInANutshell == null) {
        break missingId;
      }

      id = R.id.guideline_right_plant_and_cause;
      Guideline guidelineRightPlantAndCause = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightPlantAndCause == null) {
        break missingId;
      }

      id = R.id.guideline_right_solution_products;
      Guideline guidelineRightSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightSolutionProducts == null) {
        break missingId;
      }

      id = R.id.guideline_tabview_bottom;
      Guideline guidelineTabviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabviewBottom == null) {
        break missingId;
      }

      id = R.id.guideline_tabview_left;
      Guideline guidelineTabviewLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabviewLeft == null) {
        break missingId;
      }

      id = R.id.guideline_tabview_right;
      Guideline guidelineTabviewRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabviewRight == null) {
        break missingId;
      }

      id = R.id.guideline_tabview_top;
      Guideline guidelineTabviewTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTabviewTop == null) {
        break missingId;
      }

      // A single mid-point guideline for the solution products section, required like the edge
      // guidelines.
      id = R.id.guideline_text_middle_solution_products;
      Guideline guidelineTextMiddleSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextMiddleSolutionProducts == null) {
        break missingId;
      }

      id = R.id.guideline_top_disease_name;
      Guideline guidelineTopDiseaseName = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopDiseaseName == null) {
        break missingId;
      }

      id = R.id.guideline_top_feedback;
      Guideline guidelineTopFeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopFeedback == null) {
        break missingId;
      }

      id = R.id.guideline_top_in_a_nutshell;
      Guideline guidelineTopInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopInANutshell == null) {
        break missingId;
      }

      id = R.id.guideline_top_plant_and_cause;
      Guideline guidelineTopPlantAndCause = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopPlantAndCause == null) {
        break missingId;
      }

      id = R.id.guideline_top_solution_products;
      Guideline guidelineTopSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopSolutionProducts == null) {
        break missingId;
      }

      // Required like the others; a layout without this ID fails binding here, before the later
      // lookups run.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_cause_category_logo;
      ImageView ivCauseCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCauseCategoryLogo == null) {
        break missingId;
      }

      id = R.id.ivLinlayMoreInNutshell;
      ImageView ivLinlayMoreInNutshell = ViewBindings.findChildViewById(rootView, id);
      if (ivLinlayMoreInNutshell == null) {
        break missingId;
      }

      id = R.id.iv_plant_logo;
      ImageView ivPlantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantLogo == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View because its own children are resolved by the
      // nested binding below.
      id = R.id.layout_catalog_preventive;
      View layoutCatalogPreventive = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatalogPreventive == null) {
        break missingId;
      }
      // Built right after the include is found, before the remaining lookups, and the result is
      // passed to the constructor as preventiveLayout.
      DiseaseDetailBinding binding_layoutCatalogPreventive = DiseaseDetailBinding.bind(layoutCatalogPreventive);

      id = R.id.linlayViewMoreInNutshell;
      LinearLayout linlayViewMoreInNutshell = ViewBindings.findChildViewById(rootView, id);
      if (linlayViewMoreInNutshell == null) {
        break missingId;
      }

      // The empty-state text and the progress bar for products are both required here although
      // neither becomes a field.
      id = R.id.no_solution_products_text;
      TextView noSolutionProductsText = ViewBindings.findChildViewById(rootView, id);
      if (noSolutionProductsText == null) {
        break missingId;
      }

      id = R.id.progressBarProduct;
      ProgressBar progressBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProduct == null) {
        break missingId;
      }

      id = R.id.rv_controls;
      RecyclerView rvControls = ViewBindings.findChildViewById(rootView, id);
      if (rvControls == null) {
        break missingId;
      }

      id = R.id.rv_solution_products;
      RecyclerView rvSolutionProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSolutionProducts == null) {
        break missingId;
      }

      id = R.id.solution_products_title_separator;
      View solutionProductsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (solutionProductsTitleSeparator == null) {
        break missingId;
      }

      // These two lookups, like the rest, fail the whole bind if their IDs are renamed in the
      // layout.
      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // Provides the controlsPreventiveTabs field.
      id = R.id.tl_controls_preventive;
      TabLayout tlControlsPreventive = ViewBindings.findChildViewById(rootView, id);
      if (tlControlsPreventive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view found here is the one later exposed as premiumButton.
      id = R.id.tvBerlanggananSekarang;
      TextView tvBerlanggananSekarang = ViewBindings.findChildViewById(rootView, id);
      if (tvBerlanggananSekarang == null) {
        break missingId;
      }

      id = R.id.tv_cause_category_field;
      TextView tvCauseCategoryField = ViewBindings.findChildViewById(rootView, id);
      if (tvCauseCategoryField == null) {
        break missingId;
      }

      id = R.id.tv_disease_name_field;
      TextView tvDiseaseNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseNameField == null) {
        break missingId;
      }

      id = R.id.tv_disease_other_name_field;
      TextView tvDiseaseOtherNameField = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseOtherNameField == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_a_nutshell_content;
      TextView tvInANutshellContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInANutshellContent == null) {
        break missingId;
      }

      id = R.id.tv_in_a_nutshell_title;
      TextView tvInANutshellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInANutshellTitle == null) {
        break missingId;
      }

      id = R.id.tv_learn_more_plant;
      TextView tvLearnMorePlant = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMorePlant == null) {
        break missingId;
      }

      // Stored under its own name as the tvPesanGagal field.
      id = R.id.tvPesanGagal;
      TextView tvPesanGagal = ViewBindings.findChildViewById(rootView, id);
      if (tvPesanGagal == null) {
        break missingId;
      }

      id = R.id.tv_plant_field;
      TextView tvPlantField = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantField == null) {
        break missingId;
      }

      id = R.id.tv_solution_products_subtitle;
      TextView tvSolutionProductsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionProductsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_solution_products_title;
      TextView tvSolutionProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionProductsTitle == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required view was found and the binding can
      // be built.
      id = R.id.tv_view_more_in_a_nutshell;
      TextView tvViewMoreInANutshell = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMoreInANutshell == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // CoordinatorLayout, even when every child view was found.
      return new CatalogDiseaseDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          bNoFeedback, bYesFeedback, carouselView, clDiseaseNames, clExpandInANutshell, clFeedback,
          clInANutshell, clPlantAndCauses, clPreventives, clSolutionProducts, collapsingToolbar,
          conlayPremium, fab, guidelineBottomDiseaseName, guidelineBottomFeedback,
          guidelineBottomInANutshell, guidelineBottomPlantAndCause, guidelineBottomSolutionProducts,
          guidelineLeftDiseaseName, guidelineLeftFeedback, guidelineLeftInANutshell,
          guidelineLeftPlantAndCause, guidelineLeftSolutionProducts, guidelineLeftTitleInANutshell,
          guidelineRightDiseaseName, guidelineRightFeedback, guidelineRightInANutshell,
          guidelineRightPlantAndCause, guidelineRightSolutionProducts, guidelineTabviewBottom,
          guidelineTabviewLeft, guidelineTabviewRight, guidelineTabviewTop,
          guidelineTextMiddleSolutionProducts, guidelineTopDiseaseName, guidelineTopFeedback,
          guidelineTopInANutshell, guidelineTopPlantAndCause, guidelineTopSolutionProducts,
          imageView4, ivCauseCategoryLogo, ivLinlayMoreInNutshell, ivPlantLogo,
          binding_layoutCatalogPreventive, linlayViewMoreInNutshell, noSolutionProductsText,
          progressBarProduct, rvControls, rvSolutionProducts, solutionProductsTitleSeparator,
          textView19, textView20, tlControlsPreventive, toolbar, tvBerlanggananSekarang,
          tvCauseCategoryField, tvDiseaseNameField, tvDiseaseOtherNameField, tvFeedbackTitle,
          tvInANutshellContent, tvInANutshellTitle, tvLearnMorePlant, tvPesanGagal, tvPlantField,
          tvSolutionProductsSubtitle, tvSolutionProductsTitle, tvViewMoreInANutshell);
    }
    // Reached only through a break, so id names the first view missing in lookup order;
    // getResourceName gives the package:type/entry form, such as one ending in id/b_no_feedback.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resolved resource name, so the
    // message points to the layout ID to fix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
