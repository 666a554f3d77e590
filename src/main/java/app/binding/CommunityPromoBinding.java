/*
 * Wraps a ConstraintLayout-rooted promo view and exposes only its ask-now button besides the root.
 * It has no inflate method, so callers inflate the layout themselves and pass the root to bind,
 * which checks four child ids in order before building the object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class CommunityPromoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton askNowButton;

  private CommunityPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogDescProduct, @NonNull ImageView ivPicture,
      @NonNull TextView tvSubtitle, @NonNull MaterialButton askNowButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.askNowButton = askNowButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPromoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, because the child lookups only search
      // beneath rootView. A root of another type throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout dialogDescProduct = (ConstraintLayout) rootView;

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

      id = R.id.tvTanyaSekarang;
      MaterialButton askNowButton = ViewBindings.findChildViewById(rootView, id);
      if (askNowButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommunityPromoBinding((ConstraintLayout) rootView, dialogDescProduct, ivPicture,
          tvSubtitle, askNowButton, tvTitle);
    }
    // id holds whichever of the four lookups came back null. When several are missing, the first
    // in order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
