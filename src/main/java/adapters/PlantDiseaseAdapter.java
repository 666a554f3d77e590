/*
 * Renders either plants or diseases, chosen by the showPlants flag set at construction; the flag
 * decides both the row layout that gets inflated and which list sets the item count. Plant rows
 * show the name, Latin name, a PlantType icon and the number of diseases. Disease rows show the
 * disease names and cause category, the name of the owning plant found by scanning the plant list,
 * the plant icon, the first disease image and a cause-category icon. Taps go to an optional
 * PlantDiseaseListener set through setListener. updateData and updatePlants swap in new lists and
 * rebind every row.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import databinding.DiseaseItemBinding;
import databinding.PlantItemBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlantDiseaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setListener is called; while it is null, every tap is ignored.
     */
    private PlantDiseaseListener listener;
    private List<PlantWithDiseases> plants;
    private List<DiseaseRoomModel> diseases;
    /**
     * Nothing in this class reassigns this flag, so an adapter stays in the mode it was built
     * with, and its holders always match that mode.
     */
    private boolean showPlants;

    public PlantDiseaseAdapter(List<PlantWithDiseases> catalogList, List<DiseaseRoomModel> diseaseList, boolean showPlants) {
        this.plants = catalogList;
        this.diseases = diseaseList;
        this.showPlants = showPlants;
    }

    // Bits of mask select the defaults: empty plant list, empty disease list, disease mode.
    public PlantDiseaseAdapter(List<PlantWithDiseases> catalogList, List<DiseaseRoomModel> diseaseList, boolean showPlants, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) replaces the plant list with an empty list and forces
        // disease mode, but keeps the given diseaseList.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : catalogList, (mask & 2) != 0 ? CollectionsKt.emptyList() : diseaseList, (mask & 4) != 0 ? false : showPlants);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RelativeLayout root;
        View.OnClickListener onClickListener;
        // The branch depends on the holder's class. A holder of any other type is left untouched
        // and gets no click listener.
        if (!(holder instanceof PlantViewHolder)) {
            if (!(holder instanceof DiseaseViewHolder)) {
                return;
            }
            // In disease mode, position indexes the diseases list. The plants list is used only to
            // look up the owning plant.
            final DiseaseRoomModel diseaseRoomModel = this.diseases.get(position);
            // Find the plant this disease belongs to.
            PlantWithDiseases found = null;
            // The first plant whose id equals the disease's plantId wins, and Objects.equals lets
            // two null ids match. With no match, found stays null, the plant name is cleared and
            // taps are ignored.
            Iterator<PlantWithDiseases> it = this.plants.iterator();
            while (it.hasNext()) {
                PlantWithDiseases candidate = it.next();
                if (Objects.equals(candidate.getPlant().getPlantId(), diseaseRoomModel.getPlantId())) {
                    found = candidate;
                    break;
                }
            }
            final PlantWithDiseases plantWithDiseases = found;
            PlantType plantType;
            try {
                // requireNonNull turns a missing lookup entry into an exception, so the catch
                // falls back to plant_others. After this block, plantType is either the type found
                // or plant_others.
                plantType = PlantType.lookup.get(diseaseRoomModel.getPlantId());
                Objects.requireNonNull(plantType);
            } catch (Exception e) {
                e.printStackTrace();
                plantType = PlantType.plant_others;
            }
            DiseaseItemBinding binding = ((DiseaseViewHolder) holder).getBinding();
            binding.tvDiseaseGeneralName.setText(diseaseRoomModel.getDiseaseGeneralName());
            binding.tvDiseaseLatinName.setText(diseaseRoomModel.getDiseaseLatinName());
            binding.tvCauseCategory.setText(diseaseRoomModel.getCauseCategory());
            if (plantWithDiseases != null) {
                binding.tvPlantName.setText(plantWithDiseases.getPlant().getPlantName());
            } else {
                binding.tvPlantName.setText("");
            }
            (plantType != null
                    ? Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(plantType.getIconRes()))
                    : Glide.with(binding.getRoot().getContext()).load(Uri.parse("https://images.example/asset-image-plant/plant.png")))
                    .into(binding.ivPlantImage);
            (!diseaseRoomModel.getDiseaseImages().isEmpty()
                    ? Glide.with(binding.getRoot().getContext()).load(diseaseRoomModel.getBaseUrl() + diseaseRoomModel.getDiseaseImages().get(0))
                    : Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(R.color.green_text)))
                    .error(R.color.green_text).placeholder(R.color.green_text).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(binding.ivDiseaseImage);
            String causeCategoryEn = diseaseRoomModel.getCauseCategoryEn();
            ImageView causeIcon;
            // A String switch matches exact, case-sensitive English names and throws a
            // NullPointerException if getCauseCategoryEn returns null. Some categories share an
            // icon: Mollusca, Oomycetes and Nematode use the bacteria drawable, and Physiological
            // disorders and Phytoplasma use the fungus one.
            switch (causeCategoryEn) {
                case "Bacteria":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.bacteria);
                    break;
                case "Insect":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.insect);
                    break;
                case "Mammals":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.mammals);
                    break;
                case "Physiological disorders":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.fungus);
                    break;
                case "Phytoplasma":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.fungus);
                    break;
                case "Mollusca":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.bacteria);
                    break;
                case "Algae":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.algae);
                    break;
                case "Other":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.other);
                    break;
                case "Virus":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.virus);
                    break;
                case "Oomycetes":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.bacteria);
                    break;
                case "Deficiency":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.deficiency);
                    break;
                case "Nematode":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.bacteria);
                    break;
                case "Fungus":
                    causeIcon = binding.ivCauseCategoryIcon;
                    loadCauseIcon(causeIcon, R.drawable.fungus);
                    break;
                default:
                    // For an unknown category, the pending Glide load is cancelled and the image
                    // removed, so a recycled row doesn't keep the previous row's cause icon.
                    Glide.with(binding.ivCauseCategoryIcon).clear(binding.ivCauseCategoryIcon);
                    binding.ivCauseCategoryIcon.setImageDrawable(null);
                    break;
            }
            root = binding.getRoot();
            // The handler holds this row's disease and its matched plant, which may be null, as
            // they were at bind time.
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleDiseaseClick(plantWithDiseases, PlantDiseaseAdapter.this, diseaseRoomModel, view);
                }
            };
        } else {
            PlantRoomModel plant = this.plants.get(position).getPlant();
            // The count comes from the plant's own nested disease list, not from the adapter's
            // diseases field.
            int size = this.plants.get(position).getDiseases().size();
            PlantType plantType;
            try {
                plantType = PlantType.lookup.get(plant.getPlantId());
                Objects.requireNonNull(plantType);
            } catch (Exception e) {
                e.printStackTrace();
                plantType = PlantType.plant_others;
            }
            PlantViewHolder plantViewHolder = (PlantViewHolder) holder;
            PlantItemBinding binding = plantViewHolder.getBinding();
            binding.tvPlantName.setText(plant.getPlantName());
            binding.tvLatinName.setText(plant.getLatinName());
            RequestManager requestManager = Glide.with(plantViewHolder.getBinding().getRoot().getContext());
            (plantType != null
                    ? requestManager.load(Integer.valueOf(plantType.getIconRes()))
                    : requestManager.load(Uri.parse("https://images.example/asset-image-plant/plant.png")))
                    .into(binding.ivPlant);
            binding.tvDiseaseCount.setText(String.valueOf(size));
            root = binding.getRoot();
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handlePlantClick(PlantDiseaseAdapter.this, position, view);
                }
            };
        }
        // A single listener assignment serves both branches and replaces whatever listener the
        // holder had from an earlier bind.
        root.setOnClickListener(onClickListener);
    }

    /**
     * The plant is read from plants at tap time using the index from bind time, so the current
     * list must still hold that index.
     */
    private static final void handlePlantClick(PlantDiseaseAdapter plantDiseaseAdapter, int position, View view) {
        PlantDiseaseListener plantDiseaseListener = plantDiseaseAdapter.listener;
        if (plantDiseaseListener != null) {
            plantDiseaseListener.onPlantClick(plantDiseaseAdapter.plants.get(position));
        }
    }

    /**
     * A disease tap reaches the listener only if an owning plant was matched during bind and a
     * listener is set. Otherwise it is dropped.
     */
    private static final void handleDiseaseClick(PlantWithDiseases plantWithDiseases, PlantDiseaseAdapter plantDiseaseAdapter, DiseaseRoomModel diseaseRoomModel, View view) {
        if (plantWithDiseases != null) {
            PlantDiseaseListener plantDiseaseListener = plantDiseaseAdapter.listener;
            if (plantDiseaseListener != null) {
                plantDiseaseListener.onDiseaseClick(plantWithDiseases, diseaseRoomModel);
            }
        }
    }

    /**
     * override(50, 50) makes Glide decode the icon at 50×50 pixels, whatever size the drawable is.
     */
    private final void loadCauseIcon(ImageView imageView, int iconRes) {
        Glide.with(imageView).load(Integer.valueOf(iconRes)).apply(new RequestOptions().override(50, 50)).into(imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is ignored. Only showPlants decides the holder type, so this method must agree
        // with the holder type checks in onBindViewHolder.
        if (this.showPlants) {
            PlantItemBinding inflate = PlantItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new PlantViewHolder(inflate);
        } else {
            DiseaseItemBinding inflate2 = DiseaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new DiseaseViewHolder(inflate2);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // In plant mode the diseases list has no effect on the count, and in disease mode the
        // plants list has none.
        return (this.showPlants ? this.plants : this.diseases).size();
    }

    public final void setListener(PlantDiseaseListener listener) {
        this.listener = listener;
    }

    /**
     * Both lists are replaced by reference, and every row is rebound. The mode stays the same.
     */
    public final void updateData(List<PlantWithDiseases> plant, List<DiseaseRoomModel> disease) {
        this.plants = plant;
        this.diseases = disease;
        notifyDataSetChanged();
    }

    /**
     * This matters in disease mode too, because disease rows read plant names from this list and
     * use it to decide whether taps go through.
     */
    public final void updatePlants(List<PlantWithDiseases> newList) {
        this.plants = newList;
        notifyDataSetChanged();
    }

    /**
     * onDiseaseClick is called only with a matched plant, so its first argument is never null when
     * this adapter calls it.
     */
    public interface PlantDiseaseListener {
        void onPlantClick(PlantWithDiseases plantWithDiseases);

        void onDiseaseClick(PlantWithDiseases plantWithDiseases, DiseaseRoomModel disease);
    }

    public static final class PlantViewHolder extends RecyclerView.ViewHolder {
        private final PlantItemBinding binding;

        public PlantViewHolder(PlantItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final PlantItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        private final DiseaseItemBinding binding;

        public DiseaseViewHolder(DiseaseItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final DiseaseItemBinding getBinding() {
            return this.binding;
        }
    }
}
