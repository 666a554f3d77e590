/*
 * Holds typed references to the views of a screen layout whose root is a ConstraintLayout, and it
 * is built only through bind from a view the caller has already inflated. bind checks btn_back,
 * ivPicture, tvSubtitle and tvTitle in that order and throws a NullPointerException for the first
 * one that is absent. On success the object exposes the back button and the root, which it returns
 * both through getRoot and as container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class ContentNoInternetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout container;

  private ContentNoInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout container,
      @NonNull ImageView pictureImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNoInternetBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout, not a child lookup, so no id is checked
      // for it. A root of another type throws ClassCastException here, but only after btn_back was
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivPicture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ContentNoInternetBinding((ConstraintLayout) rootView, backButton, container,
          pictureImage, subtitleText, titleText);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message reads like
    // Missing required view with ID: <package>:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
