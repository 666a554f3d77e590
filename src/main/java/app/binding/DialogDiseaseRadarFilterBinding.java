/*
 * Gives typed access to the disease radar filter dialog: inflate loads dialog_disease_radar_filter
 * and passes its root to bind. bind finds all twenty-seven required children by id, in
 * alphabetical order of the id names, and hands them to the private constructor. If any lookup
 * fails, bind stops there and throws with the resource name of that id, so the views after it are
 * not searched. Every view found is stored, and all fields are final after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Binds dialog_disease_radar_filter: the two radio groups for the time frame and the two for the
 * radius (each choice lives in one of a pair of groups), the identification and question toggles,
 * the own-results switch, and the close, reset and apply buttons.
 */
public final class DialogDiseaseRadarFilterBinding {
  /**
   * Root of the inflated dialog, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  /**
   * The close control is an ImageView, not a Button, so it reacts through an ordinary view click
   * listener.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The identification and question toggles are LinearLayout fields, and their icon and label are
   * bound as separate ImageView and TextView fields.
   */
  @NonNull
  public final LinearLayout btnIdentification;

  @NonNull
  public final LinearLayout btnQuestion;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivIdentification;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * The radius buttons follow name order, so 100 comes before 15 and 7 comes last among the
   * numbers; the suffix of the field name, not its place in the list, tells which button is which.
   */
  @NonNull
  public final RadioButton rbRadius100;

  @NonNull
  public final RadioButton rbRadius15;

  @NonNull
  public final RadioButton rbRadius25;

  @NonNull
  public final RadioButton rbRadius50;

  @NonNull
  public final RadioButton rbRadius7;

  @NonNull
  public final RadioButton rbRadiusAll;

  /**
   * The time frame buttons likewise follow name order: 1, 15, 30, 7, 90, then All.
   */
  @NonNull
  public final RadioButton rbTimeFrame1;

  @NonNull
  public final RadioButton rbTimeFrame15;

  @NonNull
  public final RadioButton rbTimeFrame30;

  @NonNull
  public final RadioButton rbTimeFrame7;

  @NonNull
  public final RadioButton rbTimeFrame90;

  @NonNull
  public final RadioButton rbTimeFrameAll;

  /**
   * rgRadiusFirst and rgRadiusSecond are separate RadioGroup objects, and a RadioGroup only clears
   * checks among its own buttons, so checking a button in one group does not by itself uncheck the
   * other group.
   */
  @NonNull
  public final RadioGroup rgRadiusFirst;

  @NonNull
  public final RadioGroup rgRadiusSecond;

  @NonNull
  public final RadioGroup rgTimeFrameFirst;

  @NonNull
  public final RadioGroup rgTimeFrameSecond;

  /**
   * Required like every other view; a layout without scroll_view fails in bind.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as AppCompat's SwitchCompat, so the view declared in the layout must be of that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchOwnResult;

  @NonNull
  public final TextView tvIdentification;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Parameters follow the field order and the argument order of the call in bind; every one of
   * them is stored.
   */
  private DialogDiseaseRadarFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApply,
      @NonNull ImageView btnClose,
      @NonNull LinearLayout btnIdentification,
      @NonNull LinearLayout btnQuestion,
      @NonNull Button btnReset,
      @NonNull ImageView ivIdentification,
      @NonNull ImageView ivQuestion,
      @NonNull RadioButton rbRadius100,
      @NonNull RadioButton rbRadius15,
      @NonNull RadioButton rbRadius25,
      @NonNull RadioButton rbRadius50,
      @NonNull RadioButton rbRadius7,
      @NonNull RadioButton rbRadiusAll,
      @NonNull RadioButton rbTimeFrame1,
      @NonNull RadioButton rbTimeFrame15,
      @NonNull RadioButton rbTimeFrame30,
      @NonNull RadioButton rbTimeFrame7,
      @NonNull RadioButton rbTimeFrame90,
      @NonNull RadioButton rbTimeFrameAll,
      @NonNull RadioGroup rgRadiusFirst,
      @NonNull RadioGroup rgRadiusSecond,
      @NonNull RadioGroup rgTimeFrameFirst,
      @NonNull RadioGroup rgTimeFrameSecond,
      @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchOwnResult,
      @NonNull TextView tvIdentification,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.btnIdentification = btnIdentification;
    this.btnQuestion = btnQuestion;
    this.btnReset = btnReset;
    this.ivIdentification = ivIdentification;
    this.ivQuestion = ivQuestion;
    this.rbRadius100 = rbRadius100;
    this.rbRadius15 = rbRadius15;
    this.rbRadius25 = rbRadius25;
    this.rbRadius50 = rbRadius50;
    this.rbRadius7 = rbRadius7;
    this.rbRadiusAll = rbRadiusAll;
    this.rbTimeFrame1 = rbTimeFrame1;
    this.rbTimeFrame15 = rbTimeFrame15;
    this.rbTimeFrame30 = rbTimeFrame30;
    this.rbTimeFrame7 = rbTimeFrame7;
    this.rbTimeFrame90 = rbTimeFrame90;
    this.rbTimeFrameAll = rbTimeFrameAll;
    this.rgRadiusFirst = rgRadiusFirst;
    this.rgRadiusSecond = rgRadiusSecond;
    this.rgTimeFrameFirst = rgTimeFrameFirst;
    this.rgTimeFrameSecond = rgTimeFrameSecond;
    this.scrollView = scrollView;
    this.switchOwnResult = switchOwnResult;
    this.tvIdentification = tvIdentification;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument inflate here; callers without a parent pass null and false.
   */
  @NonNull
  public static DialogDiseaseRadarFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_disease_radar_filter, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiseaseRadarFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared throw; id is set just before
    // each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_identification;
      LinearLayout btnIdentification = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentification == null) {
        break missingId;
      }

      id = R.id.btn_question;
      LinearLayout btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.iv_identification;
      ImageView ivIdentification = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentification == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rb_radius_100;
      RadioButton rbRadius100 = ViewBindings.findChildViewById(rootView, id);
      if (rbRadius100 == null) {
        break missingId;
      }

      // Example: if rb_radius_15 is absent, the first eight lookups succeed, this one breaks, the
      // message names rb_radius_15, and nothing after it is searched.
      id = R.id.rb_radius_15;
      RadioButton rbRadius15 = ViewBindings.findChildViewById(rootView, id);
      if (rbRadius15 == null) {
        break missingId;
      }

      id = R.id.rb_radius_25;
      RadioButton rbRadius25 = ViewBindings.findChildViewById(rootView, id);
      if (rbRadius25 == null) {
        break missingId;
      }

      id = R.id.rb_radius_50;
      RadioButton rbRadius50 = ViewBindings.findChildViewById(rootView, id);
      if (rbRadius50 == null) {
        break missingId;
      }

      id = R.id.rb_radius_7;
      RadioButton rbRadius7 = ViewBindings.findChildViewById(rootView, id);
      if (rbRadius7 == null) {
        break missingId;
      }

      id = R.id.rb_radius_all;
      RadioButton rbRadiusAll = ViewBindings.findChildViewById(rootView, id);
      if (rbRadiusAll == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_1;
      RadioButton rbTimeFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrame1 == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_15;
      RadioButton rbTimeFrame15 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrame15 == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_30;
      RadioButton rbTimeFrame30 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrame30 == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_7;
      RadioButton rbTimeFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrame7 == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_90;
      RadioButton rbTimeFrame90 = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrame90 == null) {
        break missingId;
      }

      id = R.id.rb_time_frame_all;
      RadioButton rbTimeFrameAll = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeFrameAll == null) {
        break missingId;
      }

      id = R.id.rg_radius_first;
      RadioGroup rgRadiusFirst = ViewBindings.findChildViewById(rootView, id);
      if (rgRadiusFirst == null) {
        break missingId;
      }

      id = R.id.rg_radius_second;
      RadioGroup rgRadiusSecond = ViewBindings.findChildViewById(rootView, id);
      if (rgRadiusSecond == null) {
        break missingId;
      }

      id = R.id.rg_time_frame_first;
      RadioGroup rgTimeFrameFirst = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeFrameFirst == null) {
        break missingId;
      }

      id = R.id.rg_time_frame_second;
      RadioGroup rgTimeFrameSecond = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeFrameSecond == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_own_result;
      SwitchCompat switchOwnResult = ViewBindings.findChildViewById(rootView, id);
      if (switchOwnResult == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list; views of the same type,
      // such as the six radius buttons, would be swapped without any error if the order were
      // changed, because the compiler cannot tell them apart.
      return new DialogDiseaseRadarFilterBinding((LinearLayout) rootView, btnApply, btnClose,
          btnIdentification, btnQuestion, btnReset, ivIdentification, ivQuestion, rbRadius100,
          rbRadius15, rbRadius25, rbRadius50, rbRadius7, rbRadiusAll, rbTimeFrame1,
          rbTimeFrame15, rbTimeFrame30, rbTimeFrame7, rbTimeFrame90, rbTimeFrameAll,
          rgRadiusFirst, rgRadiusSecond, rgTimeFrameFirst, rgTimeFrameSecond, scrollView,
          switchOwnResult, tvIdentification, tvQuestion);
    }
    // id still holds the failed id here, since each break happens straight after its id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
