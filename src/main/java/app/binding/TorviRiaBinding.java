package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.leinardi.android.speeddial.SpeedDialView;
import com.welnovel.drtania.R;

/**
 * Typed references to the views of activity_land_management_core, resolved once in bind. The nine
 * bottom sheets are included subtrees, each exposed as its own binding instead of a plain View.
 */
public final class TorviRiaBinding {
  private final CoordinatorLayout rootView;

  public final SpeedDialView btnFab;

  public final MaterialButton btnResetLand;

  public final MaterialButton btnSaveLand;

  public final MaterialButton btnVideoTutorial;

  public final CoordinatorLayout clLandAreaEmptyCue;

  public final CoordinatorLayout clResetAndTutorial;

  public final ImageView ivCompass;

  public final ImageView ivMarker;

  public final ImageView ivResetLocation;

  public final ImageView ivZoomIn;

  public final ImageView ivZoomOut;

  public final ActivityRenviVioBinding layoutBottomSheetTorviRiaAddActivity;

  public final NoteEditorBinding layoutBottomSheetTorviRiaAddNote;

  public final EditActivityBinding layoutBottomSheetTorviRiaDetailActivity;

  public final NoteBottomSheetBinding layoutBottomSheetTorviRiaDetailNote;

  public final SprayingWeatherBinding layoutBottomSheetTorviRiaDetails;

  public final NoteEditBinding layoutBottomSheetTorviRiaEditActivity;

  public final LandEditBinding layoutBottomSheetTorviRiaEditLand;

  public final NoteDateTimeBinding layoutBottomSheetTorviRiaEditNote;

  public final LandEditBinding layoutBottomSheetTorviRiaNewLand;

  public final LinearLayout llLandAreaAdded;

  public final RelativeLayout rlLandAreaEmptyCue;

  public final RelativeLayout rlResetAndTutorial;

  public final TextView tvDropMarkerCue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private TorviRiaBinding(CoordinatorLayout rootView, SpeedDialView btnFab,
      MaterialButton btnResetLand, MaterialButton btnSaveLand,
      MaterialButton btnVideoTutorial, CoordinatorLayout clLandAreaEmptyCue,
      CoordinatorLayout clResetAndTutorial, ImageView ivCompass, ImageView ivMarker,
      ImageView ivResetLocation, ImageView ivZoomIn, ImageView ivZoomOut,
      ActivityRenviVioBinding layoutBottomSheetTorviRiaAddActivity,
      NoteEditorBinding layoutBottomSheetTorviRiaAddNote,
      EditActivityBinding layoutBottomSheetTorviRiaDetailActivity,
      NoteBottomSheetBinding layoutBottomSheetTorviRiaDetailNote,
      SprayingWeatherBinding layoutBottomSheetTorviRiaDetails,
      NoteEditBinding layoutBottomSheetTorviRiaEditActivity,
      LandEditBinding layoutBottomSheetTorviRiaEditLand,
      NoteDateTimeBinding layoutBottomSheetTorviRiaEditNote,
      LandEditBinding layoutBottomSheetTorviRiaNewLand,
      LinearLayout llLandAreaAdded, LinearLayout llLandAreaEmptyCue,
      RelativeLayout rlLandAreaEmptyCue, RelativeLayout rlResetAndTutorial,
      TextView tvDropMarkerCue, TextView tvLandAreaAdded) {
    this.rootView = rootView;
    this.btnFab = btnFab;
    this.btnResetLand = btnResetLand;
    this.btnSaveLand = btnSaveLand;
    this.btnVideoTutorial = btnVideoTutorial;
    this.clLandAreaEmptyCue = clLandAreaEmptyCue;
    this.clResetAndTutorial = clResetAndTutorial;
    this.ivCompass = ivCompass;
    this.ivMarker = ivMarker;
    this.ivResetLocation = ivResetLocation;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.layoutBottomSheetTorviRiaAddActivity = layoutBottomSheetTorviRiaAddActivity;
    this.layoutBottomSheetTorviRiaAddNote = layoutBottomSheetTorviRiaAddNote;
    this.layoutBottomSheetTorviRiaDetailActivity = layoutBottomSheetTorviRiaDetailActivity;
    this.layoutBottomSheetTorviRiaDetailNote = layoutBottomSheetTorviRiaDetailNote;
    this.layoutBottomSheetTorviRiaDetails = layoutBottomSheetTorviRiaDetails;
    this.layoutBottomSheetTorviRiaEditActivity = layoutBottomSheetTorviRiaEditActivity;
    this.layoutBottomSheetTorviRiaEditLand = layoutBottomSheetTorviRiaEditLand;
    this.layoutBottomSheetTorviRiaEditNote = layoutBottomSheetTorviRiaEditNote;
    this.layoutBottomSheetTorviRiaNewLand = layoutBottomSheetTorviRiaNewLand;
    this.llLandAreaAdded = llLandAreaAdded;
    this.rlLandAreaEmptyCue = rlLandAreaEmptyCue;
    this.rlResetAndTutorial = rlResetAndTutorial;
    this.tvDropMarkerCue = tvDropMarkerCue;
  }

  /**
   * Returns the same view that was passed to bind, cast to CoordinatorLayout.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams, so layout_* attributes on the XML root
   * take effect only once a parent is set.
   */
  public static TorviRiaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  public static TorviRiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand means bind gets the
    // layout's own root. With true, inflate would return the parent instead. LayoutParams still
    // come from parent when one is given.
    View root = inflater.inflate(R.layout.activity_land_management_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent stays attached.
    return bind(root);
  }

  /**
   * Every id below must resolve to a view under rootView of the declared type. A wrong type throws
   * ClassCastException at that assignment. rootView itself must be a CoordinatorLayout, and that
   * is checked only after all lookups succeed.
   */
  public static TorviRiaBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // order below decides which id is named when several are missing.
    missingId: {
      id = R.id.btn_fab;
      SpeedDialView btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      id = R.id.btn_reset_land;
      MaterialButton btnResetLand = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLand == null) {
        break missingId;
      }

      id = R.id.btn_save_land;
      MaterialButton btnSaveLand = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLand == null) {
        break missingId;
      }

      id = R.id.btn_video_tutorial;
      MaterialButton btnVideoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTutorial == null) {
        break missingId;
      }

      id = R.id.cl_land_area_empty_cue;
      CoordinatorLayout clLandAreaEmptyCue = ViewBindings.findChildViewById(rootView, id);
      if (clLandAreaEmptyCue == null) {
        break missingId;
      }

      id = R.id.cl_reset_and_tutorial;
      CoordinatorLayout clResetAndTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clResetAndTutorial == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_reset_location;
      ImageView ivResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocation == null) {
        break missingId;
      }

      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      // Include roots are found as plain View and then bound by their own class. That nested bind
      // can throw for an id missing inside the include, before the lookups further down run.
      id = R.id.layout_bottom_sheet_land_management_add_activity;
      View layoutBottomSheetTorviRiaAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaAddActivity == null) {
        break missingId;
      }
      ActivityRenviVioBinding binding_layoutBottomSheetTorviRiaAddActivity = ActivityRenviVioBinding.bind(layoutBottomSheetTorviRiaAddActivity);

      id = R.id.layout_bottom_sheet_land_management_add_note;
      View layoutBottomSheetTorviRiaAddNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaAddNote == null) {
        break missingId;
      }
      NoteEditorBinding binding_layoutBottomSheetTorviRiaAddNote = NoteEditorBinding.bind(layoutBottomSheetTorviRiaAddNote);

      id = R.id.layout_bottom_sheet_land_management_detail_activity;
      View layoutBottomSheetTorviRiaDetailActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaDetailActivity == null) {
        break missingId;
      }
      EditActivityBinding binding_layoutBottomSheetTorviRiaDetailActivity = EditActivityBinding.bind(layoutBottomSheetTorviRiaDetailActivity);

      id = R.id.layout_bottom_sheet_land_management_detail_note;
      View layoutBottomSheetTorviRiaDetailNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaDetailNote == null) {
        break missingId;
      }
      NoteBottomSheetBinding binding_layoutBottomSheetTorviRiaDetailNote = NoteBottomSheetBinding.bind(layoutBottomSheetTorviRiaDetailNote);

      id = R.id.layout_bottom_sheet_land_management_details;
      View layoutBottomSheetTorviRiaDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaDetails == null) {
        break missingId;
      }
      SprayingWeatherBinding binding_layoutBottomSheetTorviRiaDetails = SprayingWeatherBinding.bind(layoutBottomSheetTorviRiaDetails);

      id = R.id.layout_bottom_sheet_land_management_edit_activity;
      View layoutBottomSheetTorviRiaEditActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaEditActivity == null) {
        break missingId;
      }
      NoteEditBinding binding_layoutBottomSheetTorviRiaEditActivity = NoteEditBinding.bind(layoutBottomSheetTorviRiaEditActivity);

      id = R.id.layout_bottom_sheet_land_management_edit_land;
      View layoutBottomSheetTorviRiaEditLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaEditLand == null) {
        break missingId;
      }
      LandEditBinding binding_layoutBottomSheetTorviRiaEditLand = LandEditBinding.bind(layoutBottomSheetTorviRiaEditLand);

      id = R.id.layout_bottom_sheet_land_management_edit_note;
      View layoutBottomSheetTorviRiaEditNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaEditNote == null) {
        break missingId;
      }
      NoteDateTimeBinding binding_layoutBottomSheetTorviRiaEditNote = NoteDateTimeBinding.bind(layoutBottomSheetTorviRiaEditNote);

      // Uses the same binding class as the edit-land sheet, but over a separate subtree with its
      // own id, so the two bindings' child fields are different views.
      id = R.id.layout_bottom_sheet_land_management_new_land;
      View layoutBottomSheetTorviRiaNewLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetTorviRiaNewLand == null) {
        break missingId;
      }
      LandEditBinding binding_layoutBottomSheetTorviRiaNewLand = LandEditBinding.bind(layoutBottomSheetTorviRiaNewLand);

      id = R.id.ll_land_area_added;
      LinearLayout llLandAreaAdded = ViewBindings.findChildViewById(rootView, id);
      if (llLandAreaAdded == null) {
        break missingId;
      }

      // Required even though this binding keeps no field for it. Removing this id from the layout
      // makes bind throw.
      id = R.id.ll_land_area_empty_cue;
      LinearLayout llLandAreaEmptyCue = ViewBindings.findChildViewById(rootView, id);
      if (llLandAreaEmptyCue == null) {
        break missingId;
      }

      id = R.id.rl_land_area_empty_cue;
      RelativeLayout rlLandAreaEmptyCue = ViewBindings.findChildViewById(rootView, id);
      if (rlLandAreaEmptyCue == null) {
        break missingId;
      }

      id = R.id.rl_reset_and_tutorial;
      RelativeLayout rlResetAndTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlResetAndTutorial == null) {
        break missingId;
      }

      id = R.id.tv_drop_marker_cue;
      TextView tvDropMarkerCue = ViewBindings.findChildViewById(rootView, id);
      if (tvDropMarkerCue == null) {
        break missingId;
      }

      // Same rule as ll_land_area_empty_cue: it is checked here but not stored, so the id must
      // stay in the layout.
      id = R.id.tv_land_area_added;
      TextView tvLandAreaAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvLandAreaAdded == null) {
        break missingId;
      }

      // This cast runs only after every lookup passed, so a root of the wrong type shows up as
      // ClassCastException, never as a missing id.
      return new TorviRiaBinding((CoordinatorLayout) rootView, btnFab, btnResetLand,
          btnSaveLand, btnVideoTutorial, clLandAreaEmptyCue, clResetAndTutorial, ivCompass,
          ivMarker, ivResetLocation, ivZoomIn, ivZoomOut,
          binding_layoutBottomSheetTorviRiaAddActivity,
          binding_layoutBottomSheetTorviRiaAddNote,
          binding_layoutBottomSheetTorviRiaDetailActivity,
          binding_layoutBottomSheetTorviRiaDetailNote,
          binding_layoutBottomSheetTorviRiaDetails,
          binding_layoutBottomSheetTorviRiaEditActivity,
          binding_layoutBottomSheetTorviRiaEditLand,
          binding_layoutBottomSheetTorviRiaEditNote,
          binding_layoutBottomSheetTorviRiaNewLand, llLandAreaAdded, llLandAreaEmptyCue,
          rlLandAreaEmptyCue, rlResetAndTutorial, tvDropMarkerCue, tvLandAreaAdded);
    }
    // Reached only through break. getResourceName gives the full "package:id/name" form, e.g. a
    // missing btn_fab is reported as "...:id/btn_fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The land widget of the profile page (layout_profile_land_management_widget) is bound by
  // bindLandWidget; it fills only the fields below, and the ones above stay null.
  @NonNull
  public FrameLayout cropsClickable;

  @NonNull
  public RelativeLayout rlLandCrops;

  @NonNull
  public RecyclerView rvCrops;

  @NonNull
  public TextView tvLandArea;

  @NonNull
  public TextView tvManageLand;

  @NonNull
  public TextView tvNoData;

  private TorviRiaBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout cropsClickable, @NonNull ImageView ivIconLand,
      @NonNull ImageView ivRightArrow, @NonNull RelativeLayout rlLandCrops,
      @NonNull RelativeLayout rlTopLandInfo, @NonNull RecyclerView rvCrops,
      @NonNull View separator, @NonNull TextView tvLandArea, @NonNull TextView tvManageLand,
      @NonNull TextView tvNoData) {
    this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null);
    this.cropsClickable = cropsClickable;
    this.rlLandCrops = rlLandCrops;
    this.rvCrops = rvCrops;
    this.tvLandArea = tvLandArea;
    this.tvManageLand = tvManageLand;
    this.tvNoData = tvNoData;
  }

  /**
   * Every listed view must exist. The first one missing in this order is named in the
   * NullPointerException.
   */
  @NonNull
  public static TorviRiaBinding bindLandWidget(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.crops_clickable;
      FrameLayout cropsClickable = ViewBindings.findChildViewById(rootView, id);
      if (cropsClickable == null) {
        break missingId;
      }

      id = R.id.iv_icon_land;
      ImageView ivIconLand = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLand == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rl_land_crops;
      RelativeLayout rlLandCrops = ViewBindings.findChildViewById(rootView, id);
      if (rlLandCrops == null) {
        break missingId;
      }

      id = R.id.rl_top_land_info;
      RelativeLayout rlTopLandInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLandInfo == null) {
        break missingId;
      }

      id = R.id.rv_crops;
      RecyclerView rvCrops = ViewBindings.findChildViewById(rootView, id);
      if (rvCrops == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, so any view type with this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_land_area;
      TextView tvLandArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLandArea == null) {
        break missingId;
      }

      id = R.id.tv_manage_land;
      TextView tvManageLand = ViewBindings.findChildViewById(rootView, id);
      if (tvManageLand == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new TorviRiaBinding((RelativeLayout) rootView, cropsClickable, ivIconLand,
          ivRightArrow, rlLandCrops, rlTopLandInfo, rvCrops, separator, tvLandArea, tvManageLand,
          tvNoData);
    }
    // id still holds the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
