/*
 * Binds a card list item with an image, a title, a subtitle, an arrow and a content container.
 * inflate builds it from R.layout.item_common_image_text_radius_5dp_arrow and passes it to bind.
 * bind takes the card itself from the root, requires five children, and throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemCommonImageTextBinding {
  private final CardView rootView;

  /**
   * cardView is the same object as rootView, because bind casts the root rather than looking it
   * up.
   */
  public final CardView cardView;

  public final ImageView ivImage;

  public final RelativeLayout llContent;

  public final TextView tvText;

  public final TextView tvTextSubtitle;

  private ItemCommonImageTextBinding(CardView rootView, CardView cardView, ImageView ivArrow,
      ImageView ivImage, RelativeLayout llContent, TextView tvText, TextView tvTextSubtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvText = tvText;
    this.tvTextSubtitle = tvTextSubtitle;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ItemCommonImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource name differs from the class name, so renaming either one does not affect
    // the other.
    View root = inflater.inflate(R.layout.item_common_image_text_radius_5dp_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCommonImageTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned. A non-CardView root therefore throws
      // ClassCastException immediately, never the missing-id NullPointerException.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_subtitle;
      TextView tvTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSubtitle == null) {
        break missingId;
      }

      // The arrow image is required by the lookups but is not kept as a field.
      return new ItemCommonImageTextBinding((CardView) rootView, cardView, ivArrow, ivImage,
          llContent, tvText, tvTextSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
