/*
 * Lists disease candidates from an identification response in a RecyclerView. onCreateViewHolder
 * inflates one RadarIdentificationBinding per row, and onBindViewHolder fills it with the disease
 * image, plant name and icon, disease name and a confidence percentage. Tapping a row hands its
 * plant and disease ids to the listener given through setListener, if one has been set.
 */
package app.disease;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.diseaseradar.IdentificationResponse.Chat.DiseaseOption;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import app.binding.RadarIdentificationBinding;

import app.photo.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseOptionAdapter extends RecyclerView.Adapter<DiseaseOptionAdapter.DiseaseViewHolder> {
    private final Context context;
    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private DiseaseClickListener listener;
    /**
     * Kept as passed to the constructor; getItemCount and onBindViewHolder both read it, and
     * RecyclerView only shows changes to it once the adapter is notified.
     */
    private List<DiseaseOption> options;

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        private final RadarIdentificationBinding binding;

        public DiseaseViewHolder(RadarIdentificationBinding radarIdentificationBinding) {
            super(radarIdentificationBinding.getRoot());
            Intrinsics.checkNotNullParameter(radarIdentificationBinding, "_binding");
            this.binding = radarIdentificationBinding;
        }

        public final RadarIdentificationBinding getBinding() {
            return this.binding;
        }
    }

    public interface DiseaseClickListener {
        void onDiseaseClick(String plantId, String diseaseId);
    }

    public DiseaseOptionAdapter(Context context2, List<DiseaseOption> list) {
        Intrinsics.checkNotNullParameter(context2, "ctx");
        Intrinsics.checkNotNullParameter(list, "data");
        this.context = context2;
        this.options = list;
    }

    @Override
    public void onBindViewHolder(DiseaseViewHolder diseaseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(diseaseViewHolder, "holder");
        DiseaseOption diseaseOption = this.options.get(i);
        PlantType plantType;
        // If fromId throws, or returns null so that checkNotNull throws, the catch falls back to
        // plant_others, so the row still gets an icon.
        try {
            plantType = PlantType.Companion.fromId(diseaseOption.getPlantId());
            Intrinsics.checkNotNull(plantType);
        } catch (Exception e) {
            Exception exc = e;
            exc.printStackTrace();
            plantType = PlantType.plant_others;
        }
        // Without an image URL, the model is null and Glide shows the placeholder color instead.
        CharSequence diseaseImage = diseaseOption.getDiseaseImage();
        Object obj = (diseaseImage == null || diseaseImage.length() == 0) ? null : diseaseOption.getDiseaseImage();
        RadarIdentificationBinding binding = diseaseViewHolder.getBinding();
        // The bitmap goes straight into ivDisease. override(70, 50) requests
        // the image at that pixel size.
        Glide.with(this.context).asBitmap().load(obj).placeholder(R.color.secondaryColor).apply(new RequestOptions().override(70, 50)).into(binding.ivDisease);
        binding.tvPlant.setText(diseaseOption.getPlantName());
        binding.ivPlant.setImageDrawable(ContextCompat.getDrawable(this.context, plantType.getIconRes()));
        binding.tvDiseaseName.setText(diseaseOption.getDiseaseName());
        TextView textView = binding.tvCertainty;
        // Confidence is a string holding a fraction: for "0.876", 0.876 × 100 is about 87.6, which
        // floors to the double 87.0 and gives "87.0%". A string that Float.parseFloat cannot read
        // throws NumberFormatException during binding.
        String str = Math.floor(Float.parseFloat(diseaseOption.getConfidence()) * 100.0f) + "%";
        textView.setText(Intrinsics.stringPlus("Keyakinan : ", str));
        // The lambda captures this row's option, so a recycled holder gets a new listener with the
        // right ids on every bind.
        binding.getRoot().setOnClickListener(view -> onOptionClicked(this, diseaseOption, view));
    }

    private static final void onOptionClicked(DiseaseOptionAdapter diseaseOptionAdapter, DiseaseOption diseaseOption, View view) {
        Intrinsics.checkNotNullParameter(diseaseOptionAdapter, "this$0");
        Intrinsics.checkNotNullParameter(diseaseOption, "$diseaseOption");
        // The listener is read at tap time, so one set after binding still receives taps.
        DiseaseClickListener diseaseClickListener = diseaseOptionAdapter.listener;
        if (diseaseClickListener != null) {
            diseaseClickListener.onDiseaseClick(diseaseOption.getPlantId(), diseaseOption.getDiseaseId());
        }
    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        RadarIdentificationBinding inflate = RadarIdentificationBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …rent, false\n            )");
        return new DiseaseViewHolder(inflate);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public final void setListener(DiseaseClickListener diseaseClickListener) {
        Intrinsics.checkNotNullParameter(diseaseClickListener, "callback");
        this.listener = diseaseClickListener;
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }
}
