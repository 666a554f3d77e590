/*
 * Exposes the image and five text views of a product card whose root is a CardView, one binding
 * per inflated card. inflate creates the card from the layout resource, optionally attaches it,
 * and passes it to bind; bind looks up six ids in a fixed order and, only when all are present,
 * stores every one in a field. An absent id ends the lookup at that point and throws
 * NullPointerException with the resource name instead of returning a binding.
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

public final class ItemTaniaStoreProductBinding {
    /**
     * The card itself, returned by getRoot; bind casts the view it receives to CardView.
     */
    private final CardView rootView;

    public final ImageView ivProduct;

    public final TextView tvProductDiscount;

    public final TextView tvProductName;

    public final TextView tvProductOriginalPrice;

    public final TextView tvProductPrice;

    public final TextView tvPromo;

    /**
     * Like the image viewer and yes/no dialog bindings, this one keeps every view it is given, so
     * each looked-up id has a matching public field.
     */
    private ItemTaniaStoreProductBinding(@NonNull CardView rootView, @NonNull ImageView ivProduct,
            @NonNull TextView tvProductDiscount, @NonNull TextView tvProductName,
            @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
            @NonNull TextView tvPromo) {
        this.rootView = rootView;
        this.ivProduct = ivProduct;
        this.tvProductDiscount = tvProductDiscount;
        this.tvProductName = tvProductName;
        this.tvProductOriginalPrice = tvProductOriginalPrice;
        this.tvProductPrice = tvProductPrice;
        this.tvPromo = tvPromo;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaniaStoreProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the inflater only borrows layout params from parent; the
        // card is added by addView below when attachToParent is true, and a null parent with true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_tania_store_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaniaStoreProductBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            // ivProduct is looked up first, so if it and later views are absent, iv_product is the
            // id named in the error.
            id = R.id.iv_product;
            ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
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

            // The cast to CardView runs only after all six views were found, so a wrong root type
            // surfaces as ClassCastException, not as an absent view.
            return new ItemTaniaStoreProductBinding((CardView) rootView, ivProduct,
                    tvProductDiscount, tvProductName, tvProductOriginalPrice, tvProductPrice,
                    tvPromo);
        }
        // getResourceName returns the package-qualified name, for example
        // "com.welnovel.drtania:id/tv_promo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
