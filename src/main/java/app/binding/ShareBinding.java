/*
 * Checks that an existing view tree with a ConstraintLayout root contains a picture, a share label
 * and title and subtitle text views, then returns a binding. A NullPointerException names the
 * first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class ShareBinding {
  private ShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvBagikanSekarang,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewFinder.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast runs after the ivPicture lookup and before the text views. A root that is not a
      // ConstraintLayout throws a ClassCastException here once ivPicture is found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvBagikanSekarang;
      TextView tvBagikanSekarang = ViewFinder.findChildViewById(rootView, id);
      if (tvBagikanSekarang == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, as both the root and the named root layout.
      return new ShareBinding(rootLayout, ivPicture, rootLayout, tvBagikanSekarang, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
