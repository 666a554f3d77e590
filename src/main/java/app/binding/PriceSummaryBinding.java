/*
 * Maps a price summary layout, rooted in a ConstraintLayout, to typed TextView fields for a
 * discount amount and label, two prices and a total. bind checks each required id in a fixed order
 * and throws with the name of the first absent one. Otherwise it builds the binding through the
 * private constructor. Callers supply a root that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class PriceSummaryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * discountAmount comes from the id tv_discount_ammount, and the layout's id must match that
   * exact spelling or bind throws.
   */
  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountLabel;

  /**
   * strikePrice holds the view with id tv_price_discounted, and originalPrice holds the one with
   * id tv_price_original.
   */
  @NonNull
  public final TextView strikePrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView totalPrice;

  /**
   * Parameters follow bind's lookup order. Most of them share the TextView type, so a swapped pair
   * would compile and put text in the wrong view.
   */
  private PriceSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvPriceDiscounted, @NonNull TextView tvPriceOriginal,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceTitle) {
    this.rootView = rootView;
    this.discountAmount = tvDiscountAmount;
    this.discountLabel = tvDiscountTitle;
    this.strikePrice = tvPriceDiscounted;
    this.originalPrice = tvPriceOriginal;
    this.totalPrice = tvTotalPrice;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // divider1 is looked up as a plain View with no cast, so it only has to exist.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_ammount;
      TextView tvDiscountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_discounted;
      TextView tvPriceDiscounted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscounted == null) {
        break missingId;
      }

      id = R.id.tv_price_original;
      TextView tvPriceOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_title;
      TextView tvTotalPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceTitle == null) {
        break missingId;
      }

      // The root cast happens last: a root that is not a ConstraintLayout throws
      // ClassCastException only after all eight child lookups succeed.
      return new PriceSummaryBinding((ConstraintLayout) rootView, divider1, tvDiscountAmount,
          tvDiscountTitle, tvPriceDiscounted, tvPriceOriginal, tvPriceTitle, tvTotalPrice,
          tvTotalPriceTitle);
    }
    // Example message: "Missing required view with ID: com.welnovel.drtania:id/tv_total_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
