/*
 * Maps the views of the image viewer item layout to typed fields. inflate builds that layout and
 * passes it to bind. bind looks up the one required image view and either returns a binding or
 * throws an exception naming the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.welnovel.drtania.R;

public final class ImageViewerItemBinding {
  private final RelativeLayout rootView;

  public final BigImageView imageView;

  private ImageViewerItemBinding(RelativeLayout rootView,
      BigImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImageViewerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params; attaching,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.item_recycler_view_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageViewerItemBinding bind(View rootView) {
    // Breaking out of this block reports the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      BigImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ImageViewerItemBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
