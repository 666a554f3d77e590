/*
 * Click action for list product rows in ProductListAdapter, created on each bind with the adapter,
 * the holder and the product. If the adapter has a listener, the listener gets the holder's
 * adapter position and the product. Otherwise it opens a store URL with an ACTION_VIEW intent,
 * using the first URL unless it is null or empty, in which case it uses the second. It is written
 * as a one-argument Kotlin function so it can be passed where one is expected.
 */
package app.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse.Product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PromoProductClickHandler extends Lambda implements Function1 {
    PromoProductClickHandler(ProductListAdapter adapter, ProductListAdapter.PromoProductViewHolder holder, Product product) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    public final void onClick(View it) {
        if (ProductListAdapter.getClickListener(adapter) != null) {
            ProductListAdapter.OnProductClickListener clickListener = ProductListAdapter.getClickListener(adapter);
            if (clickListener != null) {
                // The position is read at click time, so it counts the banner row when one is
                // shown.
                clickListener.onProductClick(holder.getAdapterPosition(), product);
            }
        } else {
            CharSequence urlShopee;
            ProductListAdapter.getContext(adapter).startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    (urlShopee = product.getUrlShopee()) == null || urlShopee.length() == 0
                                            ? product.getUrlTokopedia() : product.getUrlShopee()
                            )
                    )
            );
        }
    }

    @Override
    public Object invoke(Object o) {
        onClick((View) o);
        return Unit.INSTANCE;
    }

    final ProductListAdapter adapter;
    final ProductListAdapter.PromoProductViewHolder holder;
    final Product product;
}
