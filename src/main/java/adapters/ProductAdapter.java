/*
 * Lists store products, with each row showing the name, the price as "Rp. " plus the TextFormatter
 * number, the first product image, and promo markers when a discounted price is set. A row tap
 * goes to the OnProductClickListener if one is set. Otherwise it opens the product's marketplace
 * URL with an ACTION_VIEW intent started from the adapter's context.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse;

import app.binding.ItemTaniaStoreProductBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import app.camera.viewfinder.ViewClickBinder;
import app.photo.ResourceUtils;
import app.photo.TextFormatter;

public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    /**
     * When this is null, taps open the marketplace link instead of calling back.
     */
    private OnProductClickListener listener;
    private final Context context;
    private final List<TaniaStoreProductsResponse.Product> list;

    public ProductAdapter(Context ctx, List<TaniaStoreProductsResponse.Product> list) {
        this.context = ctx;
        this.list = list;
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemTaniaStoreProductBinding binding;

        public ProductViewHolder(ItemTaniaStoreProductBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final ItemTaniaStoreProductBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTaniaStoreProductBinding inflate = ItemTaniaStoreProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ProductViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final TaniaStoreProductsResponse.Product product = this.list.get(position);
        ItemTaniaStoreProductBinding binding = holder.getBinding();
        // A discounted price of 0 means no promo. Any other value, including one above the price,
        // shows the promo layout.
        if (product.getDiscountedPrice() != 0) {
            binding.tvProductName.setText("[Promo] " + product.getName());
            // The difference is cast to float before dividing, so the division isn't an integer
            // one. For example, price 50000 and discounted price 40000 give 10000 / 50000 × 100 =
            // 20, shown as "Diskon 20%".
            int discount = MathKt.roundToInt((float) (product.getPrice() - product.getDiscountedPrice()) / product.getPrice() * 100);
            binding.tvPromo.setVisibility(View.VISIBLE);
            binding.tvProductDiscount.setVisibility(View.VISIBLE);
            binding.tvProductOriginalPrice.setVisibility(View.VISIBLE);
            binding.tvProductDiscount.setText("Diskon " + discount + "%");
            binding.tvProductPrice.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(product.getDiscountedPrice()));
            binding.tvProductOriginalPrice.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(product.getPrice()));
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing it in strikes through the original price
            // and keeps the view's other paint flags.
            binding.tvProductOriginalPrice.setPaintFlags(binding.tvProductOriginalPrice.getPaintFlags() | 16);
        } else {
            binding.tvProductName.setText(product.getName());
            // Holders get recycled, so promo views shown for an earlier promo row must be hidden
            // again here.
            binding.tvPromo.setVisibility(View.GONE);
            binding.tvProductDiscount.setVisibility(View.GONE);
            binding.tvProductOriginalPrice.setVisibility(View.GONE);
            binding.tvProductPrice.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(product.getPrice()));
        }
        (!product.getProductImages().isEmpty()
                ? Glide.with(this.context).load(CollectionsKt.first(product.getProductImages())).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).override(155, 155).thumbnail(0.5f)
                : Glide.with(this.context).load(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, this.context, R.color.lightsilver, null, 2, null)))
                .into(binding.ivProduct);
        CardView root = binding.getRoot();
        // ViewClickBinder takes a Kotlin Function1, so invoke must return Unit.INSTANCE.
        ViewClickBinder.bind(root, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                handleClick(view);
                return Unit.INSTANCE;
            }

            public final void handleClick(View it) {
                if (ProductAdapter.this.listener != null) {
                    OnProductClickListener productClickListener = ProductAdapter.this.listener;
                    if (productClickListener != null) {
                        productClickListener.onProductClick(position, product);
                        return;
                    }
                    return;
                }
                // Without a listener the product opens in its marketplace page.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((product.getUrlTokopedia() == null || product.getUrlTokopedia().length() <= 0) ? product.getUrlShopee() : product.getUrlTokopedia()));
                // The Tokopedia link is used when it is non-empty. Otherwise the Shopee URL is
                // used, whatever its value.
                ProductAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public interface OnProductClickListener {
        void onProductClick(int position, TaniaStoreProductsResponse.Product product);
    }
}
