/*
 * Binds an already inflated subscription prompt whose root is a ConstraintLayout; only bind is
 * offered. bind first takes the root as container, then requires imageView4, textView19,
 * textView20 and tvBerlanggananSekarang in that order, throwing a NullPointerException with the
 * name of the first absent id. Callers reach the last text as subscribeNowText.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class SubscribeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subscribeNowText;

  private SubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView4,
      @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView subscribeNowText) {
    this.rootView = rootView;
    this.container = container;
    this.subscribeNowText = subscribeNowText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException even
      // when every child exists. container and rootView end up as the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tvBerlanggananSekarang;
      TextView tvBerlanggananSekarang = ViewBindings.findChildViewById(rootView, id);
      if (tvBerlanggananSekarang == null) {
        break missingId;
      }

      return new SubscribeBinding((ConstraintLayout) rootView, container, imageView4,
          textView19, textView20, tvBerlanggananSekarang);
    }
    // id is always assigned by this point, because the only way out of the block without returning
    // is a break after one of the four lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
