/*
 * Binds the item_catalog_product_mini layout, a CardView root with an icon and two text views, and
 * exposes the two texts as fields. inflate produces the view, and bind checks the three ids in
 * order and throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class CatalogProductMiniBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productType;

  /**
   * The icon is required by bind but not stored; only the two texts and the root are kept.
   */
  private CatalogProductMiniBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull TextView productName, @NonNull TextView productType) {
    this.rootView = rootView;
    this.productName = productName;
    this.productType = productType;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogProductMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_product_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogProductMiniBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id a failure reports: with iv_icon and tv_product_name
    // both absent, the message names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      TextView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeed, so a wrong root type shows up
      // as ClassCastException and not as a missing-id error.
      return new CatalogProductMiniBinding((CardView) rootView, icon, productName, productType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
