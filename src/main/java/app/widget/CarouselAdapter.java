/*
 * Shows carousel cards in a RecyclerView, one card per model in items, with each holder choosing
 * how its card looks. Each bind puts the card in a shimmer placeholder state or a content state.
 * It then shows either a rounded image card loaded with Glide, when the image URL is non-empty, or
 * a text card with a title, an optional subtitle and a plain color image. setItems replaces the
 * whole list and redraws every card.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TaniaStoreHomeCarouselBinding;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.ui.adapter.taniastore.TaniaStoreHomeCarouselModel;

import java.util.List;

public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    private final Context context;
    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly on every
     * call.
     */
    private List<TaniaStoreHomeCarouselModel> items;

    public CarouselAdapter(Context context, List<TaniaStoreHomeCarouselModel> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the root's layout params resolve against it.
        TaniaStoreHomeCarouselBinding binding = TaniaStoreHomeCarouselBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new CarouselViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        // Fields are read from the model at position and passed as plain values, so the holder
        // never keeps the model itself.
        holder.bind(
                items.get(position).getTitle(),
                items.get(position).getSubtitle(),
                items.get(position).getImageUrl(),
                items.get(position).getPlaceHolder()
        );
    }

    public final void setItems(List<TaniaStoreHomeCarouselModel> list) {
        items = list;
        // Full refresh with no diffing, so every visible card is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CarouselViewHolder extends RecyclerView.ViewHolder {

        private final TaniaStoreHomeCarouselBinding binding;

        public CarouselViewHolder(@NonNull TaniaStoreHomeCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Visibility is reset on every bind because holders are recycled, and a card last bound as
         * a placeholder would otherwise keep its shimmer.
         */
        public void bind(String title, String subtitle, String imageUrl, boolean placeHolder) {
            if(placeHolder){
                binding.shimmerLayout.setVisibility(View.VISIBLE);
                binding.llCarousel.setVisibility(View.GONE);
                binding.ivImage.setVisibility(View.GONE);
            }
            else{
                binding.shimmerLayout.setVisibility(View.GONE);
                binding.llCarousel.setVisibility(View.VISIBLE);
                binding.ivImage.setVisibility(View.VISIBLE);
            }
            // Image mode wins over text: a non-empty URL hides the title, the subtitle and the
            // text container and returns before the text setup. A null imageUrl throws here, so
            // text cards need an empty string.
            if(imageUrl.length() > 0){
                    binding.tvSubtitle.setVisibility(View.GONE);
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.llCarousel.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(imageUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .transform(
                                    new RoundedCorners(
                                            ToastHelper.INSTANCE.dpToPx(context, 5)
                                    )
                            ).into(binding.ivImage);
                    return;

            }

            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(title);
            binding.llCarousel.setVisibility(View.VISIBLE);

            // An empty subtitle hides the view instead of leaving a blank line.
            if(subtitle.length() > 0){
                binding.tvSubtitle.setText(subtitle);
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            else{
                binding.tvSubtitle.setVisibility(View.GONE);
            }

            // Cancels any Glide load still aimed at this recycled ImageView, so an image from an
            // earlier image-mode bind cannot arrive late and cover the color set next.
            Glide.with(context).clear(binding.ivImage);
            binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.color.secondaryColor, null, 2, null));
        }

    }
}
