/*
 * Checks that a picture item's ConstraintLayout root contains a picture, a title and a subtitle,
 * and keeps only the root. The caller supplies the inflated view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemPictureTextBinding {
  private final ConstraintLayout rootView;

  /**
   * Only the root is stored. The other arguments serve only to require that those views exist when
   * bind runs.
   */
  private ItemPictureTextBinding(ConstraintLayout rootView, ConstraintLayout cl,
      ImageView ivPicture, TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPictureTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException before the id checks.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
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

      return new ItemPictureTextBinding((ConstraintLayout) rootView, cl, ivPicture, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
