/*
 * Gives typed access to the activity_pertanyaan_terkirim layout, a ConstraintLayout with a close
 * image, a picture and three texts. inflate, with or without a parent, ends in bind, which
 * requires ivClose, ivPicture, tvLihatKotakMasuk, tvSubtitle and tvTitle in that order and throws
 * a NullPointerException naming the first one absent. The resulting object exposes the close
 * image, tvLihatKotakMasuk as seeInboxText and tvSubtitle as subtitleText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class QuestionSentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the view found under tvLihatKotakMasuk.
   */
  @NonNull
  public final TextView seeInboxText;

  @NonNull
  public final TextView subtitleText;

  private QuestionSentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView pictureImage, @NonNull TextView seeInboxText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.seeInboxText = seeInboxText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root itself. The optional attach is done by hand
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pertanyaan_terkirim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Each lookup runs only after the previous one succeeded, so if both ivPicture and tvTitle
      // are missing, the message names ivPicture.
      id = R.id.ivPicture;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.tvLihatKotakMasuk;
      TextView tvLihatKotakMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvLihatKotakMasuk == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QuestionSentBinding((ConstraintLayout) rootView, closeImage, pictureImage,
          tvLihatKotakMasuk, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
