/*
 * Wraps an already-inflated topic row whose root is a ConstraintLayout and exposes the root with
 * its picture, subtitle and title views; there is no inflate, so callers pass a root they built.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class TopicItemBinding {
  /**
   * The same object as the view passed to bind, as the class has no getRoot method.
   */
  public final ConstraintLayout root;

  public final ImageView ivPicture;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private TopicItemBinding(ConstraintLayout rootView, ConstraintLayout root,
      ImageView ivPicture, TextView tvSubtitle, TextView tvTitle) {
    this.root = root;
    this.ivPicture = ivPicture;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public static TopicItemBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    ConstraintLayout root = (ConstraintLayout) rootView;

    // The cast above has already run, so a root that is not a ConstraintLayout throws
    // ClassCastException before any lookup.
    int id;
    missingId: {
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

      // root fills both the rootView and root parameters; only root is stored.
      return new TopicItemBinding(root, root, ivPicture, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
