/*
 * Gives typed access to the views of the item_tania_store_product_grid layout: a product image,
 * name, current and original price, discount and promo text. inflate builds the tree and passes it
 * to bind, which resolves eight ids in order. bind then returns an instance or throws a
 * NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemTaniaStoreProductGridBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view found under rl_container; cv_container is a separate CardView.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Field names drop the id prefixes: discountText is tv_product_discount, productImage is
   * iv_product, and originalPriceText is tv_product_original_price.
   */
  @NonNull
  public final TextView discountText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView promoText;

  /**
   * Arguments follow bind's lookup order. Five of them are TextViews, so a swapped pair still
   * compiles and would put text in the wrong view.
   */
  private ItemTaniaStoreProductGridBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvContainer, @NonNull ImageView ivProduct,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvProductDiscount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginalPrice,
      @NonNull TextView tvProductPrice, @NonNull TextView tvPromo) {
    this.rootView = rootView;
    this.container = rlContainer;
    this.discountText = tvProductDiscount;
    this.productImage = ivProduct;
    this.productNameText = tvProductName;
    this.originalPriceText = tvProductOriginalPrice;
    this.priceText = tvProductPrice;
    this.promoText = tvPromo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaniaStoreProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root, with parent used only for layout params; addView below does
    // any attaching.
    View root = inflater.inflate(R.layout.item_tania_store_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaniaStoreProductGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_container;
      // findChildViewById searches rootView's children, not rootView itself. If the view with this
      // id is not an androidx CardView, the assignment throws ClassCastException.
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_product_discount;
      TextView tvProductDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDiscount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_original_price;
      TextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_promo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTaniaStoreProductGridBinding((RelativeLayout) rootView, cvContainer,
          ivProduct, rlContainer, tvProductDiscount, tvProductName, tvProductOriginalPrice,
          tvProductPrice, tvPromo);
    }
    // Example: if tv_product_price and tv_promo are both absent, the block breaks at
    // tv_product_price, seventh of eight. Only its full name from getResourceName is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
