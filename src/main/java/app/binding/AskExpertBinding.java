/*
 * Wraps the views of the activity_ask_expert layout so callers reach them through typed fields
 * instead of repeated id lookups. Both inflate paths create the view tree and pass it to bind.
 * bind looks up each required id in a fixed order, binds four included sub-layouts through their
 * own binding classes, and only then calls the private constructor. A missing id ends the lookups
 * early and raises a NullPointerException naming that id, so an object is never built over a
 * partial tree. Once built, the object holds final references and does no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class AskExpertBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to CoordinatorLayout, so
   * the layout's top element must be of that type or bind fails with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton btnSend;

  public final WeatherBinding2 contentTanyaAhliLocation;

  public final View divider1;

  public final View divider2;

  public final EditText etDesc;

  public final FrameLayout flBtnSend;

  public final ImageView ivAddImage;

  public final ImageView ivCrop;

  /**
   * Its bind requires seven ids of its own and a ConstraintLayout root, so a broken include also
   * makes AskExpertBinding.bind fail.
   */
  public final ProblemCategoryBinding layoutTanyaKeperluan;

  public final LinearLayout llContent;

  public final LinearLayout llCrop;

  public final RootLinearBinding llMultipleImage;

  public final CheckboxGroupBinding llProblemCheckboxes;

  public final TanyaAhliBinding llSeverityRadioButtons;

  public final RecyclerView rvImage;

  public final Toolbar toolbar;

  public final TextView tvCropName;

  public final TextView tvDescNotFilledYetWarning;

  public final TextView tvPhotoNotAddedYetWarning;

  public final TextView tvPlantNotChosenYetWarning;

  public final TextView tvSelectPlant;

  /**
   * Private, so bind is the only way to build an instance. appBarLayout and nestedScrollView
   * arrive here but are not stored; their only effect is that bind requires them to exist.
   */
  private AskExpertBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialButton btnSend, WeatherBinding2 contentTanyaAhliLocation,
      View divider1, View divider2, EditText etDesc,
      FrameLayout flBtnSend, ImageView ivAddImage, ImageView ivCrop,
      ProblemCategoryBinding layoutTanyaKeperluan, LinearLayout llContent,
      LinearLayout llCrop,
      RootLinearBinding llMultipleImage,
      CheckboxGroupBinding llProblemCheckboxes,
      TanyaAhliBinding llSeverityRadioButtons,
      NestedScrollView nestedScrollView, RecyclerView rvImage,
      Toolbar toolbar, TextView tvCropName,
      TextView tvDescNotFilledYetWarning,
      TextView tvPhotoNotAddedYetWarning,
      TextView tvPlantNotChosenYetWarning, TextView tvSelectPlant) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.contentTanyaAhliLocation = contentTanyaAhliLocation;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etDesc = etDesc;
    this.flBtnSend = flBtnSend;
    this.ivAddImage = ivAddImage;
    this.ivCrop = ivCrop;
    this.layoutTanyaKeperluan = layoutTanyaKeperluan;
    this.llContent = llContent;
    this.llCrop = llCrop;
    this.llMultipleImage = llMultipleImage;
    this.llProblemCheckboxes = llProblemCheckboxes;
    this.llSeverityRadioButtons = llSeverityRadioButtons;
    this.rvImage = rvImage;
    this.toolbar = toolbar;
    this.tvCropName = tvCropName;
    this.tvDescNotFilledYetWarning = tvDescNotFilledYetWarning;
    this.tvPhotoNotAddedYetWarning = tvPhotoNotAddedYetWarning;
    this.tvPlantNotChosenYetWarning = tvPlantNotChosenYetWarning;
    this.tvSelectPlant = tvSelectPlant;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static AskExpertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AskExpertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards; when parent is non-null it
    // still supplies layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_ask_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required id in turn, and any failure breaks out of the missingId block with id
   * still holding the id that was not found. For example, if appBarLayout through fl_btn_send are
   * found but iv_add_image is absent, id equals R.id.iv_add_image at the break. The message then
   * reads "Missing required view with ID: <package>:id/iv_add_image". Because lookups stop at the
   * first gap, only the earliest missing id in this order is reported.
   */
  public static AskExpertBinding bind(View rootView) {
    // Declared outside the labelled block so its last value survives the break and names the
    // missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the children of rootView and returns null when nothing matches,
      // which each check below relies on.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.content_tanya_ahli_location;
      // Found as a plain View first; the included layout's binding is created only after its root
      // is known to exist.
      View contentTanyaAhliLocation = ViewBindings.findChildViewById(rootView, id);
      if (contentTanyaAhliLocation == null) {
        break missingId;
      }
      WeatherBinding2 binding_contentTanyaAhliLocation = WeatherBinding2.bind(contentTanyaAhliLocation);

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.fl_btn_send;
      FrameLayout flBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (flBtnSend == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      ImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.layout_tanya_keperluan;
      View layoutTanyaKeperluan = ViewBindings.findChildViewById(rootView, id);
      if (layoutTanyaKeperluan == null) {
        break missingId;
      }
      // ProblemCategoryBinding.bind throws its own NullPointerException if the included layout
      // lacks one of its ids. That error surfaces before later outer ids such as ll_content are
      // checked.
      ProblemCategoryBinding binding_layoutTanyaKeperluan = ProblemCategoryBinding.bind(layoutTanyaKeperluan);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_crop;
      LinearLayout llCrop = ViewBindings.findChildViewById(rootView, id);
      if (llCrop == null) {
        break missingId;
      }

      // ll_multiple_image names an included layout, so despite the ll prefix it is bound as
      // RootLinearBinding rather than a LinearLayout.
      id = R.id.ll_multiple_image;
      View llMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleImage == null) {
        break missingId;
      }
      RootLinearBinding binding_llMultipleImage = RootLinearBinding.bind(llMultipleImage);

      id = R.id.ll_problem_checkboxes;
      View llProblemCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (llProblemCheckboxes == null) {
        break missingId;
      }
      CheckboxGroupBinding binding_llProblemCheckboxes = CheckboxGroupBinding.bind(llProblemCheckboxes);

      id = R.id.ll_severity_radio_buttons;
      View llSeverityRadioButtons = ViewBindings.findChildViewById(rootView, id);
      if (llSeverityRadioButtons == null) {
        break missingId;
      }
      TanyaAhliBinding binding_llSeverityRadioButtons = TanyaAhliBinding.bind(llSeverityRadioButtons);

      id = R.id.nested_scrollView;
      // nested_scrollView is required but not kept, so removing it from the layout still makes
      // bind throw.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_crop_name;
      TextView tvCropName = ViewBindings.findChildViewById(rootView, id);
      if (tvCropName == null) {
        break missingId;
      }

      id = R.id.tv_desc_not_filled_yet_warning;
      TextView tvDescNotFilledYetWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDescNotFilledYetWarning == null) {
        break missingId;
      }

      id = R.id.tv_photo_not_added_yet_warning;
      TextView tvPhotoNotAddedYetWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNotAddedYetWarning == null) {
        break missingId;
      }

      id = R.id.tv_plant_not_chosen_yet_warning;
      TextView tvPlantNotChosenYetWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantNotChosenYetWarning == null) {
        break missingId;
      }

      id = R.id.tv_select_plant;
      TextView tvSelectPlant = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlant == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. Arguments must follow the
      // constructor's order: several adjacent View and TextView parameters would still compile if
      // swapped.
      return new AskExpertBinding((CoordinatorLayout) rootView, appBarLayout, btnSend,
          binding_contentTanyaAhliLocation, divider1, divider2, etDesc, flBtnSend, ivAddImage,
          ivCrop, binding_layoutTanyaKeperluan, llContent, llCrop, binding_llMultipleImage,
          binding_llProblemCheckboxes, binding_llSeverityRadioButtons, nestedScrollView, rvImage,
          toolbar, tvCropName, tvDescNotFilledYetWarning, tvPhotoNotAddedYetWarning,
          tvPlantNotChosenYetWarning, tvSelectPlant);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
