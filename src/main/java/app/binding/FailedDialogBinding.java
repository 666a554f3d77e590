/*
 * Binds the activity_failed_dialog layout, a ConstraintLayout holding a picture, a title, a
 * subtitle and a close text view, all of which must be present. The one-argument inflate creates
 * the views without a parent, while the three-argument form may add the root to one. Both end in
 * bind, which finds the four children by id and throws a NullPointerException naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class FailedDialogBinding {
  private final ConstraintLayout rootView;

  public final TextView closeText;

  public final TextView subtitleText;

  public final ImageView pictureImage;

  public final TextView titleText;

  /**
   * Parameter order follows bind's lookup order, with the picture first, not the order of the
   * field declarations above, so callers must pass arguments by this signature.
   */
  private FailedDialogBinding(ConstraintLayout rootView, ImageView pictureImage,
      TextView closeText, TextView subtitleText, TextView titleText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.subtitleText = subtitleText;
    this.pictureImage = pictureImage;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FailedDialogBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is not added anywhere; the caller must attach it.
    return inflate(inflater, null, false);
  }

  public static FailedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_failed_dialog, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FailedDialogBinding bind(View view) {
    int id;
    // Each step records its id before the lookup, so the code after this block can report which
    // view was absent.
    missingId: {
      id = R.id.ivPicture;
      ImageView pictureImage = (ImageView) ViewFinder.findView(view, id);
      if (pictureImage == null) {
        break missingId;
      }
      id = R.id.tvBtnClose;
      TextView closeText = (TextView) ViewFinder.findView(view, id);
      if (closeText == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      TextView subtitleText = (TextView) ViewFinder.findView(view, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewFinder.findView(view, id);
      if (titleText == null) {
        break missingId;
      }
      // Throws ClassCastException if the passed view is not a ConstraintLayout.
      return new FailedDialogBinding((ConstraintLayout) view, pictureImage, closeText, subtitleText, titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
