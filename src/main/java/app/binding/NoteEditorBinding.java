/*
 * Binds a layout under a LinearLayout root by resolving seventeen child ids in a fixed order. For
 * the view with id ll_multiple_image, it also builds a RootLinearBinding partway through that
 * sequence. Any missing id stops the sequence and is named in the thrown exception. There is no
 * inflate method, so callers supply an already inflated root, and only ten children plus the root
 * stay reachable afterwards.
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

public final class NoteEditorBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView btnClose;

  @NonNull public final MaterialButton btnSave;

  @NonNull public final EditText etNote;

  @NonNull public final ImageView ivAddImage;

  @NonNull public final ImageView ivTopHandle;

  /**
   * Holds a separate binding object built from the view with id ll_multiple_image, not the view
   * itself. Its members come from RootLinearBinding.
   */
  @NonNull public final RootLinearBinding multiplePhotos;

  @NonNull public final RecyclerView rvImage;

  @NonNull public final TextView tvDateValue;

  @NonNull public final TextView tvTimeValue;

  @NonNull public final View viewTopHandle;

  /**
   * bind requires llDateAndTime, llNoteTitle, llPhotos, llTitle, separatorDateAndTime, tvDateTitle
   * and tvTimeTitle but the constructor does not store them, so callers cannot reach those seven
   * views through this object.
   */
  private NoteEditorBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull EditText etNote, @NonNull ImageView ivAddImage,
      @NonNull ImageView ivTopHandle, @NonNull RelativeLayout llDateAndTime,
      @NonNull RootLinearBinding multiplePhotos, @NonNull LinearLayout llNoteTitle,
      @NonNull LinearLayout llPhotos, @NonNull LinearLayout llTitle, @NonNull RecyclerView rvImage,
      @NonNull View separatorDateAndTime, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDateValue, @NonNull TextView tvTimeTitle, @NonNull TextView tvTimeValue,
      @NonNull View viewTopHandle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etNote = etNote;
    this.ivAddImage = ivAddImage;
    this.ivTopHandle = ivTopHandle;
    this.multiplePhotos = multiplePhotos;
    this.rvImage = rvImage;
    this.tvDateValue = tvDateValue;
    this.tvTimeValue = tvTimeValue;
    this.viewTopHandle = viewTopHandle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteEditorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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
      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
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
      id = R.id.ll_date_and_time;
      RelativeLayout llDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (llDateAndTime == null) {
        break missingId;
      }
      // This view is fetched as a plain View because its children are bound by RootLinearBinding,
      // not through a typed field here.
      id = R.id.ll_multiple_image;
      View llMultipleImage = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleImage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. An exception thrown inside it
      // propagates from this method unchanged, and later ids such as ll_note_title are never
      // checked.
      RootLinearBinding multiplePhotos = RootLinearBinding.bind(llMultipleImage);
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
      id = R.id.view_top_handle;
      View viewTopHandle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopHandle == null) {
        break missingId;
      }
      // The root is cast only here, so a root of another type fails with a ClassCastException only
      // after every child has been found.
      return new NoteEditorBinding((LinearLayout) rootView, btnClose, btnSave, etNote, ivAddImage,
          ivTopHandle, llDateAndTime, multiplePhotos, llNoteTitle, llPhotos, llTitle, rvImage,
          separatorDateAndTime, tvDateTitle, tvDateValue, tvTimeTitle, tvTimeValue, viewTopHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
