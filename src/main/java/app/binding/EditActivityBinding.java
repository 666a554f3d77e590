/*
 * Holds typed references into a view tree whose root is a LinearLayout. The caller inflates the
 * layout elsewhere and passes its root to bind. bind checks every required child through
 * ViewFinder in a fixed order and only then calls the private constructor. The constructor keeps a
 * subset of the found views as public final fields; the rest only have to be present for bind to
 * succeed. Nothing is reassigned after construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class EditActivityBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final MaterialButton btnDelete;

  /**
   * Filled from the view with ID iv_activity_category, so the field name and the layout ID differ;
   * search for the ID, not the field name, when changing the layout.
   */
  public final ImageView activityCategoryIcon;

  public final ImageView ivTopHandle;

  public final LinearLayout llEditActivity;

  public final LinearLayout llPhotos;

  public final RecyclerView rvImage;

  public final TextView tvActivityCategory;

  public final TextView tvActivityNote;

  public final TextView tvDateValue;

  public final TextView tvTimeValue;

  public final View viewTopHandle;

  /**
   * Arguments are matched by position, so bind must pass them in exactly this order. Several
   * neighbouring parameters share a type (ImageView, LinearLayout, TextView), so a swapped pair
   * would still compile and wire the wrong view to a field.
   */
  private EditActivityBinding(LinearLayout rootView, ImageView btnClose,
      MaterialButton btnDelete, ImageView ivActivityCategory,
      ImageView ivTopHandle, FrameLayout llActivityCategory,
      LinearLayout llActivityCategorySpinner, RelativeLayout llDateAndTime,
      LinearLayout llEditActivity, LinearLayout llNoteTitle,
      LinearLayout llPhotos, LinearLayout llTitle,
      RecyclerView rvImage, View separatorDateAndTime,
      TextView tvActivityCategory, TextView tvActivityNote,
      TextView tvActivityTitle, TextView tvDateTitle,
      TextView tvDateValue, TextView tvTimeTitle, TextView tvTimeValue,
      View viewTopHandle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.activityCategoryIcon = ivActivityCategory;
    this.ivTopHandle = ivTopHandle;
    this.llEditActivity = llEditActivity;
    this.llPhotos = llPhotos;
    this.rvImage = rvImage;
    this.tvActivityCategory = tvActivityCategory;
    this.tvActivityNote = tvActivityNote;
    this.tvDateValue = tvDateValue;
    this.tvTimeValue = tvTimeValue;
    this.viewTopHandle = viewTopHandle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class has no inflate method, so rootView must already hold the inflated layout. It must
   * itself be a LinearLayout, or the final cast throws ClassCastException.
   */
  public static EditActivityBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      // The cast assumes the view at btn_delete is a MaterialButton; any other view type at that
      // ID makes bind throw ClassCastException instead of the missing-view message.
      MaterialButton btnDelete = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_activity_category;
      ImageView ivActivityCategory = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivActivityCategory == null) {
        break missingId;
      }

      id = R.id.iv_top_handle;
      ImageView ivTopHandle = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopHandle == null) {
        break missingId;
      }

      id = R.id.ll_activity_category;
      // Cast to FrameLayout despite the ll prefix; the cast follows the actual widget type, so
      // changing that container in the layout means changing this line as well.
      FrameLayout llActivityCategory = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (llActivityCategory == null) {
        break missingId;
      }

      id = R.id.ll_activity_category_spinner;
      LinearLayout llActivityCategorySpinner = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llActivityCategorySpinner == null) {
        break missingId;
      }

      id = R.id.ll_date_and_time;
      RelativeLayout llDateAndTime = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (llDateAndTime == null) {
        break missingId;
      }

      id = R.id.ll_edit_activity;
      LinearLayout llEditActivity = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llEditActivity == null) {
        break missingId;
      }

      id = R.id.ll_note_title;
      LinearLayout llNoteTitle = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llNoteTitle == null) {
        break missingId;
      }

      id = R.id.ll_photos;
      LinearLayout llPhotos = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.separator_date_and_time;
      // No cast here, so any view type at separator_date_and_time passes the check;
      // view_top_handle below works the same way.
      View separatorDateAndTime = ViewFinder.findChildViewById(rootView, id);
      if (separatorDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_activity_category;
      TextView tvActivityCategory = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvActivityCategory == null) {
        break missingId;
      }

      id = R.id.tv_activity_note;
      TextView tvActivityNote = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvActivityNote == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.view_top_handle;
      View viewTopHandle = ViewFinder.findChildViewById(rootView, id);
      if (viewTopHandle == null) {
        break missingId;
      }

      return new EditActivityBinding((LinearLayout) rootView, btnClose, btnDelete,
          ivActivityCategory, ivTopHandle, llActivityCategory, llActivityCategorySpinner,
          llDateAndTime, llEditActivity, llNoteTitle, llPhotos, llTitle, rvImage,
          separatorDateAndTime, tvActivityCategory, tvActivityNote, tvActivityTitle, tvDateTitle,
          tvDateValue, tvTimeTitle, tvTimeValue, viewTopHandle);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null. For
    // example, if tv_date_value and tv_time_value are both absent, the message names
    // tv_date_value, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
