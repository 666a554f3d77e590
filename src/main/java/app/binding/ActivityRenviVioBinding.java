/*
 * Binds an already-inflated activity-note form, covering close and save controls, a note field, a
 * category picker, date and time values, and an image list. There is no inflate, so the caller
 * supplies the view tree and bind checks every required child in a fixed order. bind throws
 * NullPointerException naming the first missing id. A nested RootLinearBinding wraps the
 * multiple-image container.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class ActivityRenviVioBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final MaterialButton btnSave;

  public final EditText etLandActivityNote;

  public final ImageView ivActivityCategory;

  public final ImageView ivAddImage;

  public final ImageView ivTopHandle;

  public final LinearLayout llActivityCategorySpinner;

  /**
   * This field holds the binding of the view with id ll_multiple_image; the field name differs
   * from the id.
   */
  public final RootLinearBinding multipleImage;

  public final RecyclerView rvImage;

  public final TextView tvActivityCategory;

  public final TextView tvDateValue;

  public final TextView tvTimeValue;

  public final View viewTopHandle;

  /**
   * Of the 21 child views passed in, 8 are not stored: llActivityCategory, llDateAndTime,
   * llNoteTitle, llPhotos, llTitle, separatorDateAndTime, tvDateTitle and tvTimeTitle. Their only
   * role is to make bind fail when they are absent.
   */
  private ActivityRenviVioBinding(LinearLayout rootView, ImageView btnClose,
      MaterialButton btnSave, EditText etLandActivityNote, ImageView ivActivityCategory,
      ImageView ivAddImage, ImageView ivTopHandle, FrameLayout llActivityCategory,
      LinearLayout llActivityCategorySpinner, RelativeLayout llDateAndTime,
      RootLinearBinding multipleImage, LinearLayout llNoteTitle, LinearLayout llPhotos,
      LinearLayout llTitle, RecyclerView rvImage, View separatorDateAndTime,
      TextView tvActivityCategory, TextView tvDateTitle, TextView tvDateValue, TextView tvTimeTitle,
      TextView tvTimeValue, View viewTopHandle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etLandActivityNote = etLandActivityNote;
    this.ivActivityCategory = ivActivityCategory;
    this.ivAddImage = ivAddImage;
    this.ivTopHandle = ivTopHandle;
    this.llActivityCategorySpinner = llActivityCategorySpinner;
    this.multipleImage = multipleImage;
    this.rvImage = rvImage;
    this.tvActivityCategory = tvActivityCategory;
    this.tvDateValue = tvDateValue;
    this.tvTimeValue = tvTimeValue;
    this.viewTopHandle = viewTopHandle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind is the only factory, so the caller must inflate the matching layout first and pass its
   * root.
   */
  public static ActivityRenviVioBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before searching. When a break happens, id therefore identifies
      // exactly the view that was missing.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_land_activity_note;
      EditText etLandActivityNote = ViewBindings.findChildViewById(rootView, id);
      if (etLandActivityNote == null) {
        break missingId;
      }

      id = R.id.iv_activity_category;
      ImageView ivActivityCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityCategory == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_top_handle;
      ImageView ivTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHandle == null) {
        break missingId;
      }

      id = R.id.ll_activity_category;
      FrameLayout llActivityCategory = ViewBindings.findChildViewById(rootView, id);
      if (llActivityCategory == null) {
        break missingId;
      }

      id = R.id.ll_activity_category_spinner;
      LinearLayout llActivityCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (llActivityCategorySpinner == null) {
        break missingId;
      }

      id = R.id.ll_date_and_time;
      RelativeLayout llDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateAndTime == null) {
        break missingId;
      }

      // The presence check uses a plain View, so a missing container is reported by this id before
      // RootLinearBinding.bind is reached.
      id = R.id.ll_multiple_image;
      View llMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleImage == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups. If a later id is missing, this
      // binding is discarded along with the rest.
      RootLinearBinding binding_llMultipleImage = RootLinearBinding.bind(llMultipleImage);

      id = R.id.ll_note_title;
      LinearLayout llNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNoteTitle == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.separator_date_and_time;
      View separatorDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (separatorDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_category;
      TextView tvActivityCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCategory == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // This is the last check; passing it means all 21 children were found.
      id = R.id.view_top_handle;
      View viewTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHandle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // all children exist.
      return new ActivityRenviVioBinding((LinearLayout) rootView, btnClose, btnSave,
          etLandActivityNote, ivActivityCategory, ivAddImage, ivTopHandle, llActivityCategory,
          llActivityCategorySpinner, llDateAndTime, binding_llMultipleImage, llNoteTitle, llPhotos,
          llTitle, rvImage, separatorDateAndTime, tvActivityCategory, tvDateTitle, tvDateValue,
          tvTimeTitle, tvTimeValue, viewTopHandle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
