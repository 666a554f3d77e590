/*
 * Inflates or wraps an empty-state item and exposes only its RelativeLayout root. bind still
 * requires the image and two text views to exist, and it throws with the resource name of the
 * first one missing before a binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemWelrariaEmptyBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemWelrariaEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvSubtitleEmpty, @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelrariaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params; attaching happens only through addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_welraria_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelrariaEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order iv_empty, tv_subtitle_empty, tv_title_empty, and the first null
    // result stops the search.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_empty;
      TextView tvSubtitleEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_empty;
      TextView tvTitleEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // The three views are checked here but only the root is kept, and the root must be a
      // RelativeLayout.
      return new ItemWelrariaEmptyBinding((RelativeLayout) rootView, ivEmpty, tvSubtitleEmpty,
          tvTitleEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
