/*
 * Wraps the promo banner item layout: inflate loads it, and bind looks up the single ImageView by
 * id, throwing with the id's resource name if it is absent, and casts the root to CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Binding for item_tania_store_promo_banner: the promo picture that leads a store home section's
 * product row, in a CardView root.
 */
public final class ItemTaniaStorePromoBannerBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPromo;

  private ItemTaniaStorePromoBannerBinding(@NonNull CardView rootView, @NonNull ImageView ivPromo) {
    this.rootView = rootView;
    this.ivPromo = ivPromo;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaniaStorePromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the banner root; the optional addView afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_tania_store_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaniaStorePromoBannerBinding bind(@NonNull View rootView) {
    // Only one child is required, so a plain if takes the place of the labeled block used for
    // larger layouts.
    int id = R.id.iv_promo;
    ImageView ivPromo = ViewBindings.findChildViewById(rootView, id);
    if (ivPromo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemTaniaStorePromoBannerBinding((CardView) rootView, ivPromo);
  }
}
