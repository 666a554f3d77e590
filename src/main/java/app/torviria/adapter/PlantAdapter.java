/*
 * Shows each planted crop with its label, icon, HST count and planting and harvest dates, and
 * flags crops whose planned growing time has elapsed. The plant list and one tooltip balloon are
 * supplied at construction and never replaced. The balloon is shared by every row and is anchored
 * to whichever row's stalled marker is tapped. The finish-planting button only shows a toast
 * message.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.Balloon;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon.Plant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.binding.PlantedPlantItemBinding;

import app.photo.ResourceUtils;
import app.photo.ToastHelper;

public final class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> {
    private final Context context;
    private final List<Plant> plants;
    /**
     * One Balloon shared by all rows. Its content view needs a tv_tooltip text view for the
     * message to be set.
     */
    private final Balloon tooltip;

    public PlantAdapter(Context context, List<Plant> plants, Balloon tooltip) {
        this.context = context;
        this.plants = plants;
        this.tooltip = tooltip;
    }

    @NonNull
    @Override
    public PlantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = PlantedPlantItemBinding.inflate(LayoutInflater.from(this.context), parent, false);

        return new PlantViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlantViewHolder holder, int position) {
        holder.bind(this.plants.get(position));
    }

    @Override
    public int getItemCount() {
        return this.plants.size();
    }

    public final class PlantViewHolder extends RecyclerView.ViewHolder {
        public PlantViewHolder(PlantedPlantItemBinding _binding) {
            super(_binding.getRoot());

            binding = _binding;
        }

        public void bind(Plant plant) {
            // No time zone or locale is set, so the dates print in the device defaults.
            var sdf = new SimpleDateFormat("dd MMMM yyyy");

            var plantingDate = plant.getPlantingDate();
            var harvestDate = plant.getHarvestDate();
            var currentDate = new Date().getTime();

            // Both counts are truncated to whole days by toDays. Planting 10.9 days ago counts as
            // 10 days passed, so with harvest set 30 days after planting the crop is not yet
            // finished.
            var daysPassed = TimeUnit.MILLISECONDS.toDays(currentDate - plantingDate);
            var daysTotal = TimeUnit.MILLISECONDS.toDays(harvestDate - plantingDate);

            PlantType plantMeta;

            try {
                // A lookup that throws, or that returns null and so fails requireNonNull, falls
                // back to the generic other-plant type.
                plantMeta = PlantType.lookup.find(plant.getPlantId());
                Objects.requireNonNull(plantMeta);
            } catch (Exception e) {
                e.printStackTrace();
                plantMeta = PlantType.plant_others;
            }

            var binding = this.binding;

            if (plantMeta != null) {
                binding.title.setText(plantMeta.getLabel());
                binding.image.setImageDrawable(
                        ResourceUtils.INSTANCE.getDrawable(
                                context,
                                plantMeta.getIconRes()
                        )
                );
            }

            binding.harvestTypeText.setText(plant.getHst() + " HST");
            binding.plantingDate.setText("Tanam: " + sdf.format(plant.getPlantingDate()));
            binding.harvestingDate.setText("Panen: " + sdf.format(plant.getHarvestDate()));

            // A crop counts as finished once the whole days passed reach the planned whole days. A
            // harvest date on or before the planting date makes daysTotal zero or negative, so it
            // counts as finished.
            var finishedPlanting = daysPassed >= daysTotal;

            // The stalled marker and the harvested prompt are shown or hidden together on every
            // bind, so a recycled row cannot keep the earlier crop's state.
            binding.stalled.setVisibility(!finishedPlanting ? android.view.View.GONE : android.view.View.VISIBLE);
            binding.promptHarvested.setVisibility(!finishedPlanting ? android.view.View.GONE : android.view.View.VISIBLE);

            binding.finishPlantingButton.setOnClickListener((btn) -> {
                ToastHelper.INSTANCE.show(context, "Fitur sedang dikembangkan.");
            });

            binding.stalled.setOnClickListener((btn) -> {
                // The text view is looked up again on each tap. If it is missing, the balloon is
                // still shown, with whatever content it already holds.
                var tvTooltip = (TextView) tooltip.getContentView().findViewById(R.id.tv_tooltip);
                if(tvTooltip!=null) tvTooltip.setText("Masa tanam sudah terlewati, akhiri masa tanam jika sudah selesai.");
                tooltip.showAlignBottom(btn);
            });
        }

        private final PlantedPlantItemBinding binding;
    }
}
