/*
 * Binds the item_home_highlight layout, a CardView holding one ImageView. inflate builds the view
 * and calls bind, which throws with the resource name of iv_image when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class HighlightItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImage;

  private HighlightItemBinding(@NonNull CardView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here, so callers always pass a parent, possibly null,
   * and the attach flag. Inflating without attaching returns the CardView itself, and parent must
   * be non-null when attachToParent is true.
   */
  @NonNull
  public static HighlightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The CardView cast runs after the child lookup and throws ClassCastException if the layout
      // root has another type.
      return new HighlightItemBinding((CardView) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
