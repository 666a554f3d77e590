/*
 * Lists the diseases of one plant, with every row read from the disease list inside a single
 * PlantWithDiseases. onBindViewHolder picks a cause-category icon from the English category name,
 * loads the first disease image or a leaf placeholder, and fills the names and the displayed
 * category. A row tap goes through notifyDiseaseClick to the listener given to setListener,
 * passing both the plant and the tapped disease. While no listener is set, taps do nothing.
 */
package adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogPlantDiseaseItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases;

import com.google.gson.Gson;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DiseaseAdapter extends RecyclerView.Adapter<adapters.DiseaseAdapter.DiseaseViewHolder> {
    private final PlantWithDiseases data;
    /**
     * Stays null until setListener is called.
     */
    private DiseaseAdapter.OnDiseaseClickListener listener;

    public DiseaseAdapter(PlantWithDiseases data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    /**
     * Looks the disease up again by the position captured at bind time and forwards it together
     * with its plant.
     */
    private static final void notifyDiseaseClick(adapters.DiseaseAdapter this$0, int position, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        adapters.DiseaseAdapter.OnDiseaseClickListener listener = this$0.listener;
        if (listener != null) {
            PlantWithDiseases plant = this$0.data;
            listener.onDiseaseClick(plant, (DiseaseRoomModel) plant.getDiseases().get(position));
        }
    }

    /**
     * Requests the drawable at a 50 by 50 pixel target before loading it into the view.
     */
    private final void loadImage(ImageView $this$loadImage, int res) {
        Glide.with($this$loadImage).load(res).apply((new RequestOptions()).override(50, 50)).into($this$loadImage);
    }


    @Override
    public void onBindViewHolder(adapters.DiseaseAdapter.DiseaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DiseaseRoomModel d = (DiseaseRoomModel) this.data.getDiseases().get(position);
        Log.wtf("PlantDiseaseRV", (new Gson()).toJson(d));
        CatalogPlantDiseaseItemBinding binding = holder.getBinding();
        // The English category picks the icon, while the title shows getCauseCategory. The English
        // value must not be null, because a switch on a null String throws NullPointerException.
        String causeCategory = d.getCauseCategoryEn();
        ImageView icon;
        // Pick the cause-category icon; unknown categories clear the icon
        switch (causeCategory) {
            // These four causes share the bacteria drawable.
            case "Bacteria":
            case "Mollusca":
            case "Oomycetes":
            case "Nematode":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.bacteria);
                break;
            case "Insect":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.insect);
                break;
            case "Mammals":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.mammals);
                break;
            // These three causes share the fungus drawable.
            case "Physiological disorders":
            case "Phytoplasma":
            case "Fungus":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.fungus);
                break;
            case "Algae":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.algae);
                break;
            case "Other":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.other);
                break;
            case "Virus":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.virus);
                break;
            case "Deficiency":
                icon = binding.ivCauseCategoryIcon;
                Intrinsics.checkNotNullExpressionValue(icon, "ivCauseCategoryIcon");
                this.loadImage(icon, R.drawable.deficiency);
                break;
            default:
                // Clearing matters for a recycled row, which would otherwise keep the icon of the
                // disease bound before it.
                Glide.with(binding.ivCauseCategoryIcon).clear(binding.ivCauseCategoryIcon);
                break;
        }

        RequestBuilder request;
        // firstOrNull returns null both for an empty list and for a null first entry, so either
        // case falls back to the placeholder.
        if (CollectionsKt.firstOrNull(d.getDiseaseImages()) != null) {
            // The URL is the base URL followed by the first image name; for example, base B/ and
            // name x.jpg give B/x.jpg.
            String url = Intrinsics.stringPlus(d.getBaseUrl(), CollectionsKt.first(d.getDiseaseImages()));
            request = Glide.with(binding.getRoot().getContext()).load(url);
        } else {
            request = Glide.with(binding.getRoot().getContext()).load(Integer.valueOf(R.drawable.image_leaf_catalog));
        }

        request.into(binding.ivCategory);
        binding.tvCategoryText.setText(d.getDiseaseGeneralName());
        binding.tvCategorySubtitle.setText(d.getDiseaseLatinName());
        binding.tvCauseCategoryTitle.setText(d.getCauseCategory());
        // Each bind replaces the row's click listener with one tied to this position.
        binding.getRoot().setOnClickListener(v -> notifyDiseaseClick(this, position, v));
    }


    @Override
    public adapters.DiseaseAdapter.DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Uses the parent's context so the row takes its theme; attachToRoot false leaves
        // attachment to RecyclerView.
        CatalogPlantDiseaseItemBinding binding = CatalogPlantDiseaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");

        return new adapters.DiseaseAdapter.DiseaseViewHolder(binding);
    }

    /**
     * Replaces any earlier listener, and a null argument throws through the check.
     */
    public final void setListener(adapters.DiseaseAdapter.OnDiseaseClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }


    /**
     * The row count follows the plant's disease list as it stands at each call.
     */
    @Override
    public int getItemCount() {
        return this.data.getDiseases().size();
    }

    public interface OnDiseaseClickListener {
        void onDiseaseClick(PlantWithDiseases plant, DiseaseRoomModel disease);
    }

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        private final CatalogPlantDiseaseItemBinding binding;

        public DiseaseViewHolder(CatalogPlantDiseaseItemBinding _binding) {
            super(_binding.getRoot());
            Intrinsics.checkNotNullParameter(_binding, "_binding");
            this.binding = _binding;
        }

        public final CatalogPlantDiseaseItemBinding getBinding() {
            return this.binding;
        }
    }
}
