/*
 * Shows a list of plant rows, each with a label and icon looked up from the plant id and its day
 * count, and routes taps on a row's details view to one registered listener. Rows are appended
 * with addPlant. Later, updateRecommendations attaches a fetched recommendation list to the row
 * whose id and day match the response and redraws only that row. The adapter keeps the caller's
 * list rather than a copy, so rows added or changed here are visible to the caller.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.torviria.response.LandRecommendationResponse;

import java.util.List;
import java.util.Objects;

import app.binding.LandRecommendationItemBinding;

import kotlin.collections.CollectionsKt;

import app.photo.ResourceUtils;

import logging.Logger;

public final class PlantRecommendationAdapter extends RecyclerView.Adapter<PlantRecommendationAdapter.PlantViewHolder> {

    public interface OnPlantClickListener {
        void onPlantClick(PlantRecommendation plantData);
    }

    /**
     * Must be mutable, since addPlant appends to it directly.
     */
    private List<PlantRecommendation> plants;
    private final Context context;

    /**
     * Null until setListener is called; taps before that are ignored.
     */
    private OnPlantClickListener listener;

    public PlantRecommendationAdapter(Context ctx, List<PlantRecommendation> list) {
        context = ctx;
        plants = list;
    }

    @NonNull
    @Override
    public PlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LandRecommendationItemBinding viewBinding = LandRecommendationItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new PlantViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PlantViewHolder holder, int position) {
        holder.bind(plants.get(position));
    }

    public void updateRecommendations(@NonNull LandRecommendationResponse item) {
        // An empty response has no first element to match on, so it changes nothing.
        if (item.getRecommendations().isEmpty()) {
            return;
        }
        // The plant is matched by the first recommendation's plant id and day
        PlantRecommendation selectedPlant = null;
        // Stops at the first row that matches. For example, a response whose first entry has plant
        // id P and time 14 updates the row created with P and 14, and a response with no matching
        // row is dropped.
        for (PlantRecommendation recommendation : plants) {
            if (Objects.equals(recommendation.getPlantId(),
                    CollectionsKt.first(item.getRecommendations()).getPlantId()) && recommendation.getHst() == CollectionsKt.first(item.getRecommendations()).getTime()) {
                selectedPlant = recommendation;
                break;
            }
        }

        if (selectedPlant != null) {
            selectedPlant.setRecommendations(item.getRecommendations());
            // Redraws just the updated row, found again by its position in the list.
            notifyItemChanged(CollectionsKt.indexOf(plants, selectedPlant));
        }
    }

    @Override
    public int getItemCount() {
        return plants.size();
    }

    public void setListener(@NonNull OnPlantClickListener listener) {
        this.listener = listener;
    }

    public void addPlant(@NonNull PlantRecommendation item) {
        // The size before adding is the new row's index: with 3 rows present, the new one lands at
        // 3.
        int index = plants.size();
        plants.add(item);
        notifyItemInserted(index);
        Logger.log(this.plants + " | " + item);
    }

    public final class PlantViewHolder extends RecyclerView.ViewHolder {

        private final LandRecommendationItemBinding binding;

        public PlantViewHolder(LandRecommendationItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        private static void onCardClick(PlantRecommendationAdapter adapter, PlantRecommendation item, View v) {
            if (adapter.listener != null) {
                adapter.listener.onPlantClick(item);
            }
        }

        public void bind(@NonNull PlantRecommendation item) {
            PlantType type;
            try {
                // An id missing from the lookup yields null, which requireNonNull turns into an
                // exception, so the catch falls back to the generic plant type.
                type = Objects.requireNonNull(PlantType.lookup.get(item.getPlantId()));
            } catch (Exception e) {
                e.printStackTrace();
                type = PlantType.plant_others;
            }

            Logger.log(item + "");
            binding.tvTitle.setText(type.getLabel());
            binding.tvDaysAfterPlanting.setText(item.getHst() + " HST");
            binding.ivImage.setImageDrawable(ResourceUtils.getDrawable(
                    ResourceUtils.INSTANCE,
                    context,
                    type.getIconRes(),
                    null,
                    2,
                    null
            ));

            // Only the details view is clickable. The listener field is read at tap time, so a
            // listener set after binding still receives the tap.
            binding.tvDetails.setOnClickListener(v -> {
                onCardClick(PlantRecommendationAdapter.this, item, v);
            });
        }
    }

}
