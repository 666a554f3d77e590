/*
 * Binds the home slider item. inflate creates item_welraria_home_slider_content unattached and
 * adds it to the parent only when asked. It then passes the root to bind, which requires iv_image,
 * tv_subtitle and tv_title, in that order, before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

/**
 * Views of item_welraria_home_slider_content, with a RelativeLayout root. iv_image, tv_subtitle
 * and tv_title are searched only under this root, so the same ids in other item layouts don't
 * clash.
 */
public final class HomeSliderContentBinding {
  private final RelativeLayout rootView;

  public final ImageView ivImage;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private HomeSliderContentBinding(RelativeLayout rootView, ImageView ivImage,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HomeSliderContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachToParent is applied by the addView below
    // instead. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welraria_home_slider_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeSliderContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewFinder.findViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewFinder.findViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all three ids are found. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new HomeSliderContentBinding((RelativeLayout) rootView, ivImage, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
