/*
 * Renders the lands of a collection response as cards that show name, size, active status, planted
 * crop names and a first thumbnail. getItemCount and onBindViewHolder both read the land list
 * through the response, so setCollection replaces the whole response and triggers a full rebind.
 * Each view holder builds its text from one land record, picks green or red styling from the
 * active flag, loads the thumbnail with Glide and forwards taps to an optional listener.
 */
package app.torviria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandCollectionResponse;

import java.util.Objects;

import databinding.ItemLandCollectionBinding;

import app.photo.ResourceUtils;
import kotlin.collections.CollectionsKt;

public final class LandCollectionAdapter
        extends RecyclerView.Adapter<LandCollectionAdapter.LandViewHolder>
{
    public interface OnLandClickListener {
        void onLandClick(LandCommon.Land atime);
    }

    private final Context context;
    /**
     * Must be non-null and hold a non-null land list before the adapter is attached, since every
     * count and bind reads through it.
     */
    private LandCollectionResponse collection;
    private OnLandClickListener listener;

    public LandCollectionAdapter (Context context, LandCollectionResponse collection) {
        this.context    = context;
        this.collection = collection;
    }

    public void setCollection(LandCollectionResponse collection) {
        this.collection = collection;
        notifyDataSetChanged();
    }

    public void setListener(OnLandClickListener listener) {
        this.listener = listener;
    }

    public final class LandViewHolder
            extends RecyclerView.ViewHolder
    {
        private final ItemLandCollectionBinding binding;

        public LandViewHolder(ItemLandCollectionBinding _binding) {
            super(_binding.getRoot());
            binding = _binding;
        }

        public void bind(LandCommon.Land atime) {
            // Collects one crop label per line for the plants text view.
            var plantsBuilder = new StringBuilder();
            {
                final var binding = this.binding;

                if (!atime.getPlants().isEmpty()) {
                    var i = 0;

                    for (var plant : atime.getPlants()) {
                        PlantType plantMeta;

                        // A lookup that throws, or that returns null and so fails requireNonNull,
                        // falls back to the generic other-plant type, so one unknown crop id does
                        // not stop the card from binding.
                        try {
                            plantMeta = PlantType.lookup.find(plant.getPlantId());
                            Objects.requireNonNull(plantMeta);
                        } catch (Exception e) {
                            e.printStackTrace();
                            plantMeta = PlantType.plant_others;
                        }

                        if (plantMeta != null) {
                            // Only the plant at the last index of the list gets no trailing
                            // newline. For three known plants A, B and C the text becomes
                            // "A\nB\nC".
                            int s = atime.getPlants().size() - 1;
                            var label = plantMeta.getLabel();
                            if (i != s) label = label + "\n";
                            plantsBuilder.append(label);
                            i++;
                        }
                    }
                }
                binding.name.setText(atime.getName());

                // Sizes are shown with a decimal comma.
                binding.size.setText(
                        (String.valueOf(atime.getSize()).contains(".")?String.valueOf(atime.getSize()).replace(".", ","):String.valueOf(atime.getSize())) + " " + atime.getSizeUnit()
                );

                // Text, colour and background are set in both branches so a recycled card never
                // keeps the other state's styling.
                if (atime.getActive()) {
                    binding.status.setText("Aktif");
                    binding.status.setTextColor(
                            ResourceUtils.INSTANCE.getColor(context, R.color.secondaryColor)
                    );
                    binding.status.setBackground(
                            ResourceUtils.INSTANCE.getDrawable(context, R.drawable.round_green_transparent_5dp)
                    );
                } else {
                    binding.status.setText("Tidak aktif");
                    binding.status.setTextColor(
                            ResourceUtils.INSTANCE.getColor(context, R.color.red_text)
                    );
                    binding.status.setBackground(
                            ResourceUtils.INSTANCE.getDrawable(context, R.drawable.round_red_transparant_5dp)
                    );
                }

                binding.plants.setText(plantsBuilder.toString());

                // With no thumbnails, any earlier load into the image view is cleared here.
                if (!atime.getThumbnails().isEmpty())
                {
                    RequestBuilder<Drawable> requestBuilder;

                    // Only the first thumbnail is shown. It may be served from the memory cache,
                    // is stored on disk as the decoded resource and is scaled to fit inside the
                    // view without cropping.
                    requestBuilder = Glide.with(LandCollectionAdapter.this.context)
                            .load(CollectionsKt.first(atime.getThumbnails()))
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .centerInside();

                    requestBuilder.into(binding.image);
                } else {
                    Glide.with(LandCollectionAdapter.this.context).clear(binding.image);
                }

                // The lambda captures this land, so a tap reports the record currently bound even
                // after the holder is reused.
                binding.getRoot().setOnClickListener((view) -> {
                    if (listener != null) listener.onLandClick(atime);
                });
            }
        }
    }

    @NonNull
    @Override
    public LandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = ItemLandCollectionBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );

        return new LandViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LandViewHolder holder, int position) {
        // Positions index straight into the response's land list, which is the same list that
        // getItemCount measures.
        holder.bind(collection.getLands().get(position));
    }

    @Override
    public int getItemCount() {
        return collection.getLands().size();
    }
}
