/*
 * Binds an already inflated note editing form with an activity category picker to typed fields.
 * Only bind is offered, so the caller supplies the inflated LinearLayout root. bind checks
 * twenty-one ids in a fixed order and throws a NullPointerException naming the first absent one.
 * ll_multiple_image is bound further through RootLinearBinding.bind and kept as multiImage. The
 * object only holds the references it found and adds no state of its own.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class NoteEditBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_activity_category and paired with activityCategoryText from
   * tv_activity_category.
   */
  @NonNull
  public final ImageView activityCategoryImage;

  @NonNull
  public final TextView activityCategoryText;

  /**
   * The LinearLayout under ll_activity_category_spinner. It has a different id from the
   * FrameLayout ll_activity_category, which bind also requires.
   */
  @NonNull
  public final LinearLayout categorySpinnerLayout;

  @NonNull
  public final ImageView closeImage;

  /**
   * Taken from tv_date_value; the tv_date_title label is a separate lookup.
   */
  @NonNull
  public final TextView dateValueText;

  /**
   * Bound from et_land_activity_note, unlike the et_note id used by NoteDateTimeBinding.
   */
  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView topHandleImage;

  @NonNull
  public final TextView timeValueText;

  /**
   * Produced by RootLinearBinding.bind on the ll_multiple_image view, so its members depend on
   * that nested layout.
   */
  @NonNull
  public final RootLinearBinding multiImage;

  @NonNull
  public final View viewTopHandle;

  /**
   * Twenty-two parameters in lookup order, with the root first. Many of them share a type, so
   * reordering them compiles silently and mismatches views.
   */
  private NoteEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull MaterialButton saveButton, @NonNull EditText noteEdit,
      @NonNull ImageView activityCategoryImage, @NonNull ImageView addImage,
      @NonNull ImageView topHandleImage, @NonNull FrameLayout activityCategoryLayout,
      @NonNull LinearLayout categorySpinnerLayout, @NonNull RelativeLayout dateAndTimeLayout,
      @NonNull RootLinearBinding multiImage, @NonNull LinearLayout noteTitleLayout,
      @NonNull LinearLayout photosLayout, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView imageList, @NonNull View dateTimeSeparator,
      @NonNull TextView activityCategoryText, @NonNull TextView dateTitleText,
      @NonNull TextView dateValueText, @NonNull TextView timeTitleText,
      @NonNull TextView timeValueText, @NonNull View viewTopHandle) {
    this.rootView = rootView;
    this.activityCategoryImage = activityCategoryImage;
    this.activityCategoryText = activityCategoryText;
    this.categorySpinnerLayout = categorySpinnerLayout;
    this.closeImage = closeImage;
    this.dateValueText = dateValueText;
    this.noteEdit = noteEdit;
    this.addImage = addImage;
    this.imageList = imageList;
    this.saveButton = saveButton;
    this.topHandleImage = topHandleImage;
    this.timeValueText = timeValueText;
    this.multiImage = multiImage;
    this.viewTopHandle = viewTopHandle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout whose descendants carry every id below. Only descendants are
   * searched, so a match on the root itself does not count.
   */
  @NonNull
  public static NoteEditBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_land_activity_note;
      // Declared as EditText, so a view of another type under this id throws ClassCastException at
      // this assignment rather than a NullPointerException.
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.iv_activity_category;
      ImageView activityCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryImage == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.iv_top_handle;
      ImageView topHandleImage = ViewBindings.findChildViewById(rootView, id);
      if (topHandleImage == null) {
        break missingId;
      }

      id = R.id.ll_activity_category;
      // Both ll_activity_category and ll_activity_category_spinner must exist, the first as a
      // FrameLayout and the second as a LinearLayout.
      FrameLayout activityCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_activity_category_spinner;
      LinearLayout categorySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinnerLayout == null) {
        break missingId;
      }

      id = R.id.ll_date_and_time;
      RelativeLayout dateAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeLayout == null) {
        break missingId;
      }

      // When the nested bind fails, this method ends at that call, so later views such as
      // view_top_handle are never checked.
      id = R.id.ll_multiple_image;
      View llMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleImage == null) {
        break missingId;
      }
      RootLinearBinding multiImage = RootLinearBinding.bind(llMultipleImage);

      id = R.id.ll_note_title;
      LinearLayout noteTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.separator_date_and_time;
      View dateTimeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeSeparator == null) {
        break missingId;
      }

      id = R.id.tv_activity_category;
      TextView activityCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (activityCategoryText == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView dateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dateTitleText == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView dateValueText = ViewBindings.findChildViewById(rootView, id);
      if (dateValueText == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView timeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (timeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      id = R.id.view_top_handle;
      View viewTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHandle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The root is cast to
      // LinearLayout here, so a root of another type fails only after all twenty-one lookups pass.
      return new NoteEditBinding((LinearLayout) rootView, closeImage, saveButton, noteEdit,
          activityCategoryImage, addImage, topHandleImage, activityCategoryLayout,
          categorySpinnerLayout, dateAndTimeLayout, multiImage, noteTitleLayout, photosLayout,
          titleLayout, imageList, dateTimeSeparator, activityCategoryText, dateTitleText,
          dateValueText, timeTitleText, timeValueText, viewTopHandle);
    }
    // For example, a layout missing tv_activity_category but holding every earlier id reaches this
    // line with id set to tv_activity_category, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
