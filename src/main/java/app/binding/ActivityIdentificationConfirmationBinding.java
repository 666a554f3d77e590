/*
 * Binds the views of the identification-confirmation layout to typed fields, either by inflating
 * that layout or by wrapping a root that is already inflated. Both inflate overloads end in bind,
 * which looks up six required children in a fixed order and stops at the first one not found. The
 * resulting object exposes the root ConstraintLayout, three image views and the progress
 * container, and it is created only through these static factories.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityIdentificationConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivPictureTaken;

  @NonNull
  public final RelativeLayout rlProgressbar;

  private ActivityIdentificationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull ImageView ivPictureTaken,
      @NonNull ProgressBar progressbarProcessingImage, @NonNull RelativeLayout rlProgressbar,
      @NonNull TextView tvTitleConfirmation) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivPictureTaken = ivPictureTaken;
    this.rlProgressbar = rlProgressbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes, so callers that will
    // attach the view themselves should prefer the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to the
    // parent's type, and addView below does the attaching, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_identification_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view;
    // if iv_close is found but iv_confirm is not, the other four lookups are skipped and
    // iv_confirm is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_picture_taken;
      ImageView ivPictureTaken = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPictureTaken == null) {
        break missingId;
      }

      id = R.id.progressbar_processing_image;
      ProgressBar progressbarProcessingImage = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbarProcessingImage == null) {
        break missingId;
      }

      id = R.id.rl_progressbar;
      RelativeLayout rlProgressbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_title_confirmation;
      TextView tvTitleConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirmation == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the layout's root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new ActivityIdentificationConfirmationBinding((ConstraintLayout) rootView, ivClose,
          ivConfirm, ivPictureTaken, progressbarProcessingImage, rlProgressbar,
          tvTitleConfirmation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
