/*
 * Maps the views of the land edit form to typed fields after checking that each one exists. bind
 * is the only entry point, and it takes a root that is already inflated. It looks up the children
 * one at a time in a fixed order and, on the first null, jumps to the code that throws with that
 * view's resource name. Only when every lookup succeeds does it call the private constructor, so
 * every child view handed to the constructor has passed a null check.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.welnovel.drtania.R;

public final class LandEditBinding {
  /**
   * Root of the inflated form; the cast in bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final MaterialButton addPlantButton;

  public final ImageView closeButton;

  public final MaterialButton saveButton;

  /**
   * Filled from the et_input_land_area view, which the constructor receives as landAreaInput.
   */
  public final EditText etInputLandArea;

  public final AutoCompleteTextView landAreaMetricInput;

  public final EditText landNameInput;

  public final ImageView topHandle;

  public final NestedScrollView scrollView;

  public final RecyclerView selectedPlantsList;

  public final SwitchMaterial landStatusSwitch;

  public final TextView landStatusValue;

  public final TextView title;

  public final View topHandleView;

  /**
   * The parameters follow the order of the lookups in bind, and the call at the end of bind passes
   * them in that same order. Adding or removing a view means changing both this list and that
   * call.
   */
  private LandEditBinding(LinearLayout rootView, MaterialButton addPlantButton,
      ImageView closeButton, MaterialButton saveButton,
      EditText landAreaInput, AutoCompleteTextView landAreaMetricInput,
      EditText landNameInput, ImageView topHandle,
      LinearLayout titleLayout, LinearLayout warningLayout,
      NestedScrollView scrollView, RelativeLayout landAreaInputLayout,
      RelativeLayout landAreaInputMetricLayout, RelativeLayout landStatusLayout,
      RecyclerView selectedPlantsList, EmptyViewBinding separator1,
      EmptyViewBinding separator2, EmptyViewBinding separator3,
      EmptyViewBinding separator4, SwitchMaterial landStatusSwitch,
      TextInputLayout landAreaTextInputLayout, TextView landAreaTitle,
      TextView landNameTitle, TextView landStatusTitle,
      TextView landStatusValue, TextView selectedPlantsTitle,
      TextView title, View topHandleView) {
    this.rootView = rootView;
    this.addPlantButton = addPlantButton;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.etInputLandArea = landAreaInput;
    this.landAreaMetricInput = landAreaMetricInput;
    this.landNameInput = landNameInput;
    this.topHandle = topHandle;
    this.scrollView = scrollView;
    this.selectedPlantsList = selectedPlantsList;
    this.landStatusSwitch = landStatusSwitch;
    this.landStatusValue = landStatusValue;
    this.title = title;
    this.topHandleView = topHandleView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of the land edit layout. The search for each child starts from rootView. id
   * is reassigned before each lookup, so after a break it still names the view whose lookup
   * failed.
   */
  public static LandEditBinding bind(View rootView) {
    // Breaking out of this block reports the first missing view.
    int id;
    missingId: {
      // If the add-plant button is absent, bind stops here and reports btn_add_plant, and the
      // views after it are never searched.
      id = R.id.btn_add_plant;
      MaterialButton addPlantButton = ViewBindings.findChildViewById(rootView, id);
      if (addPlantButton == null) {
        break missingId;
      }

      // Each later lookup repeats the same pattern: set id, search, and break on null.
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_input_land_area;
      EditText landAreaInput = ViewBindings.findChildViewById(rootView, id);
      if (landAreaInput == null) {
        break missingId;
      }

      id = R.id.et_input_land_area_metric;
      AutoCompleteTextView landAreaMetricInput = ViewBindings.findChildViewById(rootView, id);
      if (landAreaMetricInput == null) {
        break missingId;
      }

      id = R.id.et_land_name;
      EditText landNameInput = ViewBindings.findChildViewById(rootView, id);
      if (landNameInput == null) {
        break missingId;
      }

      id = R.id.iv_top_handle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Layout containers are looked up and required in the same way as the inputs and buttons.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ll_warning_land_area;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rl_land_area_input;
      RelativeLayout landAreaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (landAreaInputLayout == null) {
        break missingId;
      }

      id = R.id.rl_land_area_input_metric;
      RelativeLayout landAreaInputMetricLayout = ViewBindings.findChildViewById(rootView, id);
      if (landAreaInputMetricLayout == null) {
        break missingId;
      }

      id = R.id.rl_land_status;
      RelativeLayout landStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (landStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_selected_plants;
      RecyclerView selectedPlantsList = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlantsList == null) {
        break missingId;
      }

      id = R.id.separator_1;
      // Each separator is first found as a plain View and checked for null, then wrapped with
      // EmptyViewBinding.bind. The check comes first, so bind only ever receives a view that was
      // found.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }
      // The wrapped separator, not the raw View, is what goes to the constructor.
      EmptyViewBinding binding_separator1 = EmptyViewBinding.bind(separator1);

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }
      EmptyViewBinding binding_separator2 = EmptyViewBinding.bind(separator2);

      id = R.id.separator_3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }
      EmptyViewBinding binding_separator3 = EmptyViewBinding.bind(separator3);

      id = R.id.separator_4;
      View separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }
      EmptyViewBinding binding_separator4 = EmptyViewBinding.bind(separator4);

      id = R.id.switch_land_status;
      SwitchMaterial landStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (landStatusSwitch == null) {
        break missingId;
      }

      id = R.id.til_input_land_area;
      TextInputLayout landAreaTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (landAreaTextInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_land_area_title;
      TextView landAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (landAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_land_name_title;
      TextView landNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (landNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_land_status_title;
      TextView landStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (landStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_land_status_value;
      TextView landStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (landStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_selected_plants_title;
      TextView selectedPlantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlantsTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means none of the breaks above was
      // taken.
      id = R.id.view_top_handle;
      View topHandleView = ViewBindings.findChildViewById(rootView, id);
      if (topHandleView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException even though
      // every lookup has passed.
      return new LandEditBinding((LinearLayout) rootView, addPlantButton, closeButton, saveButton,
          landAreaInput, landAreaMetricInput, landNameInput, topHandle, titleLayout, warningLayout,
          scrollView, landAreaInputLayout, landAreaInputMetricLayout, landStatusLayout,
          selectedPlantsList, binding_separator1, binding_separator2, binding_separator3,
          binding_separator4, landStatusSwitch, landAreaTextInputLayout, landAreaTitle,
          landNameTitle, landStatusTitle, landStatusValue, selectedPlantsTitle, title,
          topHandleView);
    }
    // Reached only through a break. id still holds the ID of the lookup that returned null, and
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null being returned, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
