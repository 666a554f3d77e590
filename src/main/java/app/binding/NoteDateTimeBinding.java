/*
 * Binds an already inflated note form with a LinearLayout root to typed fields. There is no
 * inflate method, so callers pass bind a view they created themselves. bind walks seventeen ids in
 * a fixed order, stops at the first absent one and throws a NullPointerException with its resource
 * name. The included ll_multiple_image section is bound through RootLinearBinding.bind and exposed
 * as multiImage. Several fields carry names that differ from their ids; for example, tvDate holds
 * the view found under tv_date_value.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class NoteDateTimeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the view found under tv_date_value, not the tv_date_title label.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final EditText etNote;

  /**
   * Holds the RecyclerView found under rv_image, which the constructor receives as imageList.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView topHandleImage;

  @NonNull
  public final TextView tvTime;

  /**
   * A nested binding rather than a view: it wraps the ll_multiple_image include and is produced by
   * RootLinearBinding.bind while this class binds.
   */
  @NonNull
  public final RootLinearBinding multiImage;

  /**
   * Found under view_top_handle, a different id from iv_top_handle, which backs topHandleImage.
   */
  @NonNull
  public final View viewTopHandle;

  /**
   * Parameters arrive in the order bind looks them up, not in field order. Swapping two arguments
   * of the same type, such as two TextViews, would still compile and bind the wrong views.
   */
  private NoteDateTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImage,
      @NonNull MaterialButton saveButton, @NonNull EditText noteEdit,
      @NonNull ImageView addImage, @NonNull ImageView topHandleImage,
      @NonNull RelativeLayout dateAndTimeLayout,
      @NonNull RootLinearBinding multiImage, @NonNull LinearLayout noteTitleLayout,
      @NonNull LinearLayout photosLayout, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView imageList, @NonNull View dateTimeSeparator,
      @NonNull TextView dateTitleText, @NonNull TextView dateValueText,
      @NonNull TextView timeTitleText, @NonNull TextView timeValueText,
      @NonNull View viewTopHandle) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.closeImage = closeImage;
    this.tvDate = dateValueText;
    this.etNote = noteEdit;
    this.rvImages = imageList;
    this.saveButton = saveButton;
    this.topHandleImage = topHandleImage;
    this.tvTime = timeValueText;
    this.multiImage = multiImage;
    this.viewTopHandle = viewTopHandle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the note layout itself, because lookups search only its
   * descendants and the final cast expects a LinearLayout.
   */
  @NonNull
  public static NoteDateTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.btn_save;
      // The generic lookup casts to the declared type, so a widget other than a MaterialButton
      // under btn_save fails with ClassCastException, not the missing-view error.
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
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

      id = R.id.ll_date_and_time;
      RelativeLayout dateAndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTimeLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and checked here, so its absence is reported under
      // ll_multiple_image before RootLinearBinding.bind runs. Errors from that
      // nested bind leave this method as they are.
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

      // Reaching this line means all seventeen lookups succeeded. The root cast requires the
      // layout root to be a LinearLayout.
      return new NoteDateTimeBinding((LinearLayout) rootView, closeImage, saveButton, noteEdit,
          addImage, topHandleImage, dateAndTimeLayout, multiImage, noteTitleLayout, photosLayout,
          titleLayout, imageList, dateTimeSeparator, dateTitleText, dateValueText, timeTitleText,
          timeValueText, viewTopHandle);
    }
    // id still holds the last value assigned, which belongs to the lookup that broke out. For
    // example, a layout without tv_time_value reports that id even though every earlier view was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
