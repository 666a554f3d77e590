/*
 * Shows products in one of three row types chosen by getItemViewType. When showHeader is set,
 * every row is a grid cell (type 1). Otherwise rows are list rows (type 2), led at position 0 by a
 * banner (type 3) when the promo has an image. Each product row fills in the name and price text,
 * loads the first product image with Glide and attaches a click handler that uses clickListener or
 * opens a store URL. addProducts and clearProducts change the products list in place, while
 * setProducts replaces it with a copy.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemTaniaStoreProductBinding;
import app.binding.ItemTaniaStoreProductGridBinding;
import app.binding.ItemTaniaStorePromoBannerBinding;
import app.camera.viewfinder.ViewClickBinder;
import app.photo.ResourceUtils;
import app.photo.TextFormatter;
import app.photo.ToastHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse.Product;
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomePromoModel;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * true makes every position a grid cell and leaves out the banner row.
     */
    private final boolean showHeader;
    /**
     * The shorter constructors pass an empty model; its image decides the banner row and its title
     * decides the [Promo] name prefix in list rows.
     */
    private final TaniaStoreHomePromoModel promo;
    /**
     * addProducts and clearProducts call addAll and clear on this list, so it must be mutable; the
     * constructor without a list supplies an ArrayList.
     */
    private List<Product> products;
    /**
     * Stays null until set; the click handlers then open the product's store URL instead.
     */
    private OnProductClickListener clickListener;

    public ProductListAdapter(Context ctx, List<Product> list, boolean header, TaniaStoreHomePromoModel promoModel) {
        context = ctx;
        products = list;
        showHeader = header;
        promo = promoModel;
    }

    public ProductListAdapter(Context ctx, List<Product> list, boolean header) {
        this(ctx, list, header, new TaniaStoreHomePromoModel());
    }

    public ProductListAdapter(Context ctx, List<Product> list) {
        this(ctx, list, false);
    }

    public ProductListAdapter(Context ctx) {
        this(ctx, new ArrayList());
    }

    // Accessors used by the click handlers
    public static final Context getContext(ProductListAdapter adapter) {
        return adapter.context;
    }

    public static final OnProductClickListener getClickListener(ProductListAdapter adapter) {
        return adapter.clickListener;
    }

    public void addProducts(List<Product> list) {

        // The insert notice starts at the old size: with 10 products, adding 5 notifies positions
        // 10 through 14.
        int index = products.size();
        products.addAll(list);
        notifyItemRangeInserted(index, list.size());
    }

    public void clearProducts() {
        products.clear();
        notifyDataSetChanged();
    }

    public void setProducts(List<Product> list) {

        products = CollectionsKt.toMutableList(list);
        notifyDataSetChanged();
    }

    public void setOnProductClickListener(@NonNull OnProductClickListener onProductClickListener) {
        clickListener = onProductClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 or 3 gets the list row layout, which is what type 2 uses.
        if (viewType == 1) {
            ItemTaniaStoreProductGridBinding binding = ItemTaniaStoreProductGridBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            return new ProductViewHolder(binding);
        } else if (viewType == 3) {
            ItemTaniaStorePromoBannerBinding binding = ItemTaniaStorePromoBannerBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
            );
            return new PromoBannerViewHolder(binding);
        }
        ItemTaniaStoreProductBinding binding = ItemTaniaStoreProductBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new PromoProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the binding. When the promo has an image, position 0 is the
        // banner, so list rows read products at position minus one: adapter position 3 shows
        // products.get(2).
        if (holder instanceof PromoProductViewHolder) {
            if (promo.getImage().length() > 0) {
                ((PromoProductViewHolder) holder).bind(products.get(position - 1));
                return;
            }
            ((PromoProductViewHolder) holder).bind(products.get(position));
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bind(products.get(position));
        } else if (holder instanceof PromoBannerViewHolder) {
            ((PromoBannerViewHolder) holder).bind(promo);
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the banner in list mode when the promo has an image, so 4 products
        // give 5 rows.
        if (!showHeader && promo.getImage().length() > 0) {
            return products.size() + 1;
        } else return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // In grid mode every position is type 1, whatever the promo holds.
        if (!showHeader) {
            if (promo.getImage().length() > 0) {
                if (position == 0) {
                    return 3;
                }
            }
            return 2;
        }
        return 1;
    }

    public final class PromoBannerViewHolder extends RecyclerView.ViewHolder {

        private final ItemTaniaStorePromoBannerBinding binding;

        public PromoBannerViewHolder(@NonNull ItemTaniaStorePromoBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TaniaStoreHomePromoModel promo) {
            // Loads the promo image URL, caching only the decoded resource on disk and skipping
            // the memory cache.
            Glide.with(context)
                    .load(promo.getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivPromo);
        }
    }

    public final class PromoProductViewHolder extends RecyclerView.ViewHolder {
        private final ItemTaniaStoreProductBinding binding;

        public PromoProductViewHolder(@NonNull ItemTaniaStoreProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind(Product item) {
            // A discountedPrice of 0 means no discount. Any other value makes the discounted price
            // the main price, shown alongside the original price and the percent off.
            if (item.getDiscountedPrice() != 0) {
                // The [Promo] prefix and the tvPromo badge appear only when the section promo has
                // no title. Under a titled promo the name gets only a leading space, so "Rice"
                // shows as " Rice" instead of "[Promo] Rice".
                binding.tvProductName.setText((promo.getTitle().length() == 0 ? "[Promo]" : "") + " " + item.getName());
                if (promo.getTitle().length() == 0) {
                    binding.tvPromo.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPromo.setVisibility(View.GONE);
                }
                binding.tvProductDiscount.setVisibility(View.VISIBLE);
                binding.tvProductOriginalPrice.setVisibility(View.VISIBLE);
                // Percent off from the two prices: price 200000 and discounted 150000 give (50000
                // / 200000) × 100 = 25.0, which is then passed to MathKt.roundToInt. The float cast keeps
                // the division from truncating to 0.
                binding.tvProductDiscount.setText("Diskon " + MathKt.roundToInt((((float) (item.getPrice() - item.getDiscountedPrice()) / item.getPrice()) * 100)) + "%");
                binding.tvProductPrice.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getDiscountedPrice()));
                binding.tvProductOriginalPrice.setText("Harga awal Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getPrice()));
            } else {
                binding.tvProductName.setText(item.getName());
                binding.tvPromo.setVisibility(View.GONE);
                binding.tvProductDiscount.setVisibility(View.GONE);
                binding.tvProductOriginalPrice.setVisibility(View.GONE);
                binding.tvProductPrice.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getPrice()));
            }
            if (!item.getProductImages().isEmpty()) {
                // Only the first image is used, resized to 155 by 155 px, with a half-size
                // thumbnail shown first and corners rounded by dpToPx(context, 5).
                Glide.with(context)
                        .load(CollectionsKt.first(item.getProductImages()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(155, 155)
                        .thumbnail(0.5f)
                        .transform(
                                new RoundedCorners(
                                        ToastHelper.INSTANCE.dpToPx(context, 5)
                                )
                        ).into(binding.ivProduct);
            } else {
                // With no images the lightsilver color resource fills the view, with the same
                // rounded corners.
                Glide.with(context)
                        .load(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.color.lightsilver, null, 2, null))
                        .transform(
                                new RoundedCorners(
                                        ToastHelper.INSTANCE.dpToPx(context, 5)
                                )
                        ).into(binding.ivProduct);
            }

            CardView cv = binding.getRoot();
            // A new handler holding this item is attached on each bind, so a recycled row does not
            // click through to the product it showed before.
            ViewClickBinder.bind(cv, new PromoProductClickHandler(ProductListAdapter.this, this, item));
        }
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {

        private final ItemTaniaStoreProductGridBinding binding;

        public ProductViewHolder(@NonNull ItemTaniaStoreProductGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind(Product item) {

            if (item.getDiscountedPrice() != 0) {
                // Unlike list rows, grid cells always add the [Promo] prefix and badge on a
                // discount, whatever the promo title.
                binding.productNameText.setText("[Promo] " + item.getName());
                binding.promoText.setVisibility(View.VISIBLE);
                binding.discountText.setVisibility(View.VISIBLE);
                binding.originalPriceText.setVisibility(View.VISIBLE);
                binding.discountText.setText("Diskon " + MathKt.roundToInt((((float) (item.getPrice() - item.getDiscountedPrice()) / item.getPrice()) * 100)) + "%");
                binding.priceText.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getDiscountedPrice()));
                binding.originalPriceText.setText("Harga awal Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getPrice()));
            } else {
                binding.productNameText.setText(item.getName());
                binding.promoText.setVisibility(View.GONE);
                binding.discountText.setVisibility(View.GONE);
                binding.originalPriceText.setVisibility(View.GONE);
                binding.priceText.setText("Rp. " + TextFormatter.INSTANCE.formatIntAsNumber(item.getPrice()));
            }

            if (!item.getProductImages().isEmpty()) {
                // Same image sizing and caching as list rows, but without rounded corners.
                Glide.with(context)
                        .load(CollectionsKt.first(item.getProductImages()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(155, 155)
                        .thumbnail(0.5f)
                        .into(binding.productImage);
            } else {
                Glide.with(context)
                        .load(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.color.lightsilver, null, 2, null))
                        .into(binding.productImage);
            }

            RelativeLayout rl = binding.container;
            // The click goes on the container layout, not on the root view.
            ViewClickBinder.bind(rl, new ProductClickHandler(ProductListAdapter.this, this, item));
        }
    }

    public interface OnProductClickListener {
        void onProductClick(int position, Product product);
    }
}
