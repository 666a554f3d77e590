/*
 * Binds a premium promo card whose root is a CardView and exposes only its close button. There is
 * no inflate here, so callers pass an already-inflated view to bind. bind treats the root itself
 * as the promo card and requires four child ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class PremiumPromoCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  private PremiumPromoCardBinding(@NonNull CardView rootView, @NonNull CardView promoCard,
      @NonNull ImageView closeButton, @NonNull LinearLayout premiumLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPromoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and not looked up, because findChildViewById only searches below
      // rootView. A root that is not a CardView throws ClassCastException here, before any id is
      // checked.
      CardView promoCard = (CardView) rootView;

      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_premium;
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.tv_ppm_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_ppm_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as promoCard; both are the same
      // object.
      return new PremiumPromoCardBinding((CardView) rootView, promoCard, closeButton, premiumLayout,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
