/*
 * Inflates and binds a row made of an icon, a main text and a subtext under a LinearLayout root.
 * inflate creates the row and passes it to bind. bind checks the three children in order and
 * builds the binding only when all are present; otherwise it throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class ImageTextSubtitleBinding {
  private final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvSubText;

  public final TextView tvText;

  private ImageTextSubtitleBinding(LinearLayout rootView, ImageView ivIcon,
      TextView tvSubText, TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageTextSubtitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row comes back detached, for callers that attach views
    // themselves. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_common_image_text_with_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextSubtitleBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all three children were found.
      return new ImageTextSubtitleBinding((LinearLayout) rootView, ivIcon, tvSubText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
