/*
 * Gives typed access to the item_land_management_all_activity_child layout, exposing its image,
 * title and subtitle views beside the root. inflate builds the tree and passes it to bind, which
 * resolves five ids in order. bind then returns an instance or throws a NullPointerException
 * naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemTorviRiaAllActivityChildBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under iv_image; subtitle and title hold tv_subtitle and tv_title.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemTorviRiaAllActivityChildBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivImage,
      @NonNull LinearLayout llTextContent, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = ivImage;
    this.subtitle = tvSubtitle;
    this.title = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviRiaAllActivityChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root, with parent used only for layout params; addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.item_land_management_all_activity_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviRiaAllActivityChildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_arrow_right;
      // Searches rootView's children, not rootView itself, so a root that is not a ViewGroup fails
      // on this first id.
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_text_content;
      LinearLayout llTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llTextContent == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTorviRiaAllActivityChildBinding((RelativeLayout) rootView, ivArrowRight,
          ivImage, llTextContent, tvSubtitle, tvTitle);
    }
    // Example: if iv_image and tv_title are both absent, only iv_image's name is reported, since
    // the block breaks at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
