/*
 * Binds item_sneakpeek_interest, a FrameLayout whose only required child is the interest icon
 * image view, and exposes that view as iconImage and the root through getRoot. Both inflate
 * overloads create the tree unattached and end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class InterestItemBinding {
  private final FrameLayout rootView;

  public final ImageView iconImage;

  private InterestItemBinding(FrameLayout rootView, ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static InterestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InterestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sneakpeek_interest, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view, this uses a plain if instead of a labeled block; when the lookup
   * fails, the id's resource name goes into the NullPointerException message.
   */
  public static InterestItemBinding bind(View view) {
    int id = R.id.iv_icon_interest;
    ImageView iconImage = (ImageView) ViewFinder.findView(view, id);
    if (iconImage == null) {
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The passed view must be a FrameLayout, or the cast throws ClassCastException.
    return new InterestItemBinding((FrameLayout) view, iconImage);
  }
}
