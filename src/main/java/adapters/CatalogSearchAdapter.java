/*
 * Shows a catalog search result as one RecyclerView list, with every plant row first and every
 * disease row after it. getItemCount and getItemViewType split positions using the sizes of the
 * two lists in searchResult. onCreateViewHolder inflates the matching row binding, and
 * onBindViewHolder fills it and routes taps to the optional SelectionListener. updateResult swaps
 * in the shared result and redraws the whole list, so the type split and the indices always follow
 * the latest model.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.catalog.CatalogSearchModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import java.util.Objects;

import databinding.DiseaseItemBinding;
import databinding.PlantItemBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import logging.Logger;

public final class CatalogSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set to 1 and 2 in the constructor; onCreateViewHolder builds a disease row for any code
     * other than plantViewType.
     */
    private final int plantViewType,diseaseViewType;
    private SelectionListener listener;


    /**
     * For a disease tap, the first argument is the label of the disease's plant type, not a plant
     * id.
     */
    public interface SelectionListener {
        void onPlantSelected(PlantWithDiseases plant);
        void onDiseaseSelected(String plantKey, DiseaseRoomModel disease);
    }

    /**
     * Plants fill positions 0 to plants.size()-1 and diseases fill the positions after them. Every
     * count, type and bind call reads this, so it must not be null.
     */
    private CatalogSearchModel searchResult;

    public static final class PlantViewHolder extends RecyclerView.ViewHolder {

        private final PlantItemBinding binding;

        public PlantViewHolder(PlantItemBinding _binding) {
            super(_binding.getRoot());

            this.binding = _binding;
        }

        public final PlantItemBinding getBinding() {
            return binding;
        }
    }

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {

        private final DiseaseItemBinding binding;

        public DiseaseViewHolder(DiseaseItemBinding _binding) {
            super(_binding.getRoot());

            this.binding = _binding;
        }

        public final DiseaseItemBinding getBinding() {
            return binding;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        if (_holder instanceof PlantViewHolder){
            // Plant rows map one to one: the adapter position is the index into getPlants().
            PlantRoomModel plantRoomModel = (searchResult.getPlants().get(position)).getPlant();
            int diseaseCount = (searchResult.getPlants().get(position)).getDiseases().size();
            PlantType plantType;
            try {
                // If the lookup returns null, requireNonNull throws. The catch then turns that,
                // and any other lookup failure, into plant_others, so one fallback covers both
                // cases.
                plantType = PlantType.lookup.find(plantRoomModel.getPlantId());
                if (plantType == null){
                    Objects.requireNonNull(plantType);
                }
            } catch (Exception e){
                e.printStackTrace();
                plantType = PlantType.plant_others;
            }
            PlantViewHolder holder = (PlantViewHolder) _holder;
            PlantItemBinding holderBinding = holder.getBinding();
            holderBinding.tvPlantName.setText(plantRoomModel.getPlantName());
            holderBinding.tvLatinName.setText(plantRoomModel.getLatinName());
            // The remote default image is used only when plantType is still null after the
            // fallback.
            RequestManager requests = Glide.with(holder.getBinding().getRoot().getContext());
            (plantType != null
                    ? requests.load(plantType.getIconRes())
                    : requests.load(Uri.parse("https://s3.amazonaws.com/example-image-bucket/asset-image-plant/plant.png"))
            ).into(holderBinding.ivPlant);
            holderBinding.tvDiseaseCount.setText(String.valueOf(diseaseCount));

            // The tap reports the whole plant with its diseases, read again from searchResult at
            // this position.
            holderBinding.getRoot().setOnClickListener(v -> {
                // listener callback
                if (listener != null){
                    listener.onPlantSelected(searchResult.getPlants().get(position));
                }
            });

        } else if ( _holder instanceof DiseaseViewHolder ){
            // Disease rows are offset by the plant count: with 3 plants, position 3 reads disease
            // 0 and position 4 reads disease 1.
            DiseaseRoomModel diseaseModel = searchResult.getDiseases().get(position - searchResult.getPlants().size());
            // Find plant type using id
            PlantType plantType;
            try {
                plantType = PlantType.lookup.find(diseaseModel.getPlantId());
                if (plantType == null){
                    Objects.requireNonNull(plantType);
                }
            } catch (Exception e) {
                e.printStackTrace();
                plantType = PlantType.plant_others;
            }


            // The text fields come straight from the model. The disease image is getBaseUrl() plus
            // the first entry of getDiseaseImages(); an empty image list, a pending load and a
            // failed load all show the green_text colour, and loads are disk-cached.
            DiseaseViewHolder holder = (DiseaseViewHolder) _holder;
            DiseaseItemBinding holderBinding = holder.getBinding();
            holderBinding.tvDiseaseGeneralName.setText(diseaseModel.getDiseaseGeneralName());
            holderBinding.tvDiseaseLatinName.setText(diseaseModel.getDiseaseLatinName());
            holderBinding.tvCauseCategory.setText(diseaseModel.getCauseCategory());
            // A plant label and a click listener are set only when a plant type is known;
            // otherwise the row gets the remote default image and no listener is set here.
            if (plantType != null){
                holderBinding.tvPlantName.setText(plantType.getLabel());
                Glide.with(holderBinding.getRoot().getContext())
                        .load(plantType.getIconRes())
                        .into(holderBinding.ivPlantImage);

                // plantType is reassigned in the catch, so the lambda needs this separate copy
                // that never changes.
                PlantType selectedPlantType = plantType;
                holderBinding.getRoot().setOnClickListener(v -> {
                    // listener callback
                    if (listener != null){
                        listener.onDiseaseSelected(selectedPlantType.getLabel(), diseaseModel);
                    }
                });
            } else {
                Glide.with(holderBinding.getRoot().getContext())
                        .load(Uri.parse("https://s3.amazonaws.com/example-image-bucket/asset-image-plant/plant.png"))
                        .into(holderBinding.ivPlantImage);
            }

            (((
                !diseaseModel.getDiseaseImages().isEmpty()
                    ? Glide.with(holderBinding.getRoot().getContext())
                    .load(diseaseModel.getBaseUrl()
                    + diseaseModel.getDiseaseImages().get(0))
                    : Glide.with(holderBinding.getRoot().getContext())
                    .load(R.color.green_text)
                ).placeholder(R.color.green_text))
                .error(R.color.green_text))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holderBinding.ivDiseaseImage);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup _parent, int viewType) {

        RecyclerView.ViewHolder returnValue;
        // Codes come from getItemViewType, so only 1 gives a plant row.
        if (viewType == plantViewType) {

            // attachToRoot is false because RecyclerView attaches the row itself.
            PlantItemBinding binding = PlantItemBinding.inflate(
                    LayoutInflater.from(_parent.getContext()),
                    _parent,
                    false
            );
            returnValue = new PlantViewHolder(binding);
        } else {
            DiseaseItemBinding binding = DiseaseItemBinding.inflate(
                    LayoutInflater.from(_parent.getContext()),
                    _parent,
                    false
            );
            returnValue = new DiseaseViewHolder(binding);

        }
        return returnValue;
    }

    /**
     * Passing null turns off both callbacks, since every click handler checks for it.
     */
    public final void setListener(SelectionListener lis) {
        this.listener = lis;
    }

    /**
     * Replaces the result rather than merging into it. Without a diff, notifyDataSetChanged
     * rebinds every row. newResult must not be null, because its sizes are logged.
     */
    public final void updateResult(CatalogSearchModel newResult) {
        this.searchResult = newResult;
        Logger.log("CatalogSearchAdapter newSize: " + newResult.getPlants().size() + " + " + newResult.getDiseases().size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 3 plants and 2 diseases the count is 5; an empty result gives 0 rows.
        return searchResult.getPlants().size() + searchResult.getDiseases().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last diseases.size() positions are disease rows. With 3 plants and 2 diseases the
        // count is 5, so positions 3 and 4 get diseaseViewType and positions 0 to 2 get
        // plantViewType. Out-of-range positions fall to plantViewType.
        return (position < this.getItemCount() && position >= this.getItemCount() - searchResult.getDiseases().size())
                ? diseaseViewType
                      : plantViewType;
    }

    /**
     * The result is stored as given, not copied. Later changes to its lists show up only after
     * updateResult or another notify call.
     */
    public CatalogSearchAdapter(CatalogSearchModel result) {
        super();
        this.searchResult = result;
        this.plantViewType = 1;
        this.diseaseViewType = 2;
    }

    // Default-argument constructor: uses an empty search model when bit 0 of the mask is set
    public CatalogSearchAdapter(CatalogSearchModel model, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the given model is ignored and a new empty CatalogSearchModel is used; with
        // mask 0 the given model is kept.
        this((mask & 1) != 0 ? new CatalogSearchModel() : model);
    }
}
