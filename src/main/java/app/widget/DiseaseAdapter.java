/*
 * Binds a list of disease records into RecyclerView cards showing names, cause, a photo and a
 * category icon. onCreateViewHolder inflates a card binding, onBindViewHolder lets the holder fill
 * it and attaches a click handler that passes the record to the registered listener. The holder
 * loads the first listed image with Glide from the record's base URL, or shows a plain colour when
 * the record has none. It then picks a small icon by matching the English cause category. setItems
 * swaps the whole list and redraws every row.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;

import java.util.List;

import app.binding.DiseaseCardBinding;

public final class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.DiseaseViewHolder> {

    private final Context context;
    /**
     * This keeps the given list reference; it must not be null, since getItemCount calls size on
     * it.
     */
    private List<DiseaseRoomModel> items;
    /**
     * Optional; clicks are ignored until setOnItemClickListener sets it.
     */
    private OnDiseaseClickListener listener;

    public DiseaseAdapter(Context ctx, List<DiseaseRoomModel> list) {
        this.context = ctx;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public DiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DiseaseCardBinding binding = DiseaseCardBinding.inflate(LayoutInflater.from(this.context), parent,false);
        return new DiseaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseViewHolder holder, int position) {
        holder.bind(this.context, items.get(position));
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position is the one captured when the row was bound.
        holder.getBinding().getRootView().setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(items.get(position));
            }
        });
    }

    public final void setItems(@NonNull List<DiseaseRoomModel> list) {
        this.items = list;
        // A full refresh rebinds every visible row, which also refreshes the positions captured by
        // the click handlers.
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(@NonNull OnDiseaseClickListener listener) {
        this.listener = listener;
    }

    public static interface OnDiseaseClickListener {
        public void onItemClick(DiseaseRoomModel item);
    }

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {

        private final DiseaseCardBinding binding;

        public final DiseaseCardBinding getBinding() {
            return this.binding;
        }

        public DiseaseViewHolder(@NonNull DiseaseCardBinding viewBinding) {
            super(viewBinding.getRootView());
            this.binding = viewBinding;
        }

        /**
         * getDiseaseImages must not be null, because isEmpty is called on it.
         */
        public final void bind(@NonNull Context ctx, @NonNull DiseaseRoomModel item) {
            this.binding.diseaseName.setText(item.getDiseaseGeneralName());
            this.binding.diseaseNameLatin.setText(item.getDiseaseLatinName());
            this.binding.diseaseType.setText(item.getDiseaseCause());
            boolean noImages = item.getDiseaseImages().isEmpty();
            RequestManager requester = Glide.with(ctx);
            RequestBuilder<?> imageRequester;
            if (!noImages) {
                // The URL is the base URL followed directly by the first image name, with no
                // separator added. Remote images skip Glide's memory cache but still use the disk
                // cache set below.
                imageRequester = requester.load(item.getBaseUrl() + item.getDiseaseImages().get(0))
                        .error(R.color.green_text)
                        .placeholder(R.color.green_text)
                        .skipMemoryCache(true);
            } else {
                // With no images, the colour resource itself is loaded, so the card shows a solid
                // block of that colour.
                imageRequester = requester.load(R.color.green_text)
                        .error(R.color.green_text)
                        .placeholder(R.color.green_text);
            }
            // The disk cache setting applies to both the remote and the colour request.
            imageRequester.diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this.binding.image);

            // Matching is exact and case-sensitive, and getCauseCategoryEn must not return null,
            // since a switch on a null String throws. A category not listed leaves ivIconType as
            // it was. Nematode, Oomycetes and Mollusca share the bacteria drawable, while
            // Phytoplasma and Physiological disorders share the fungus drawable.
            switch (item.getCauseCategoryEn()) {
                case "Bacteria":
                    ImageView imageView1 = this.binding.ivIconType;
                    loadCategoryIcon(imageView1, R.drawable.bacteria);
                    break;
                case "Nematode":
                    ImageView imageView2 = this.binding.ivIconType;
                    loadCategoryIcon(imageView2, R.drawable.bacteria);
                    break;
                case "Virus":
                    ImageView imageView3 = this.binding.ivIconType;
                    loadCategoryIcon(imageView3, R.drawable.virus);
                    break;
                case "Fungus":
                    ImageView imageView4 = this.binding.ivIconType;
                    loadCategoryIcon(imageView4, R.drawable.fungus);
                    break;
                case "Oomycetes":
                    ImageView imageView5 = this.binding.ivIconType;
                    loadCategoryIcon(imageView5, R.drawable.bacteria);
                    break;
                case "Algae":
                    ImageView imageView6 = this.binding.ivIconType;
                    loadCategoryIcon(imageView6, R.drawable.algae);
                    break;
                case "Mollusca":
                    ImageView imageView7 = this.binding.ivIconType;
                    loadCategoryIcon(imageView7, R.drawable.bacteria);
                    break;
                case "Insect":
                    ImageView imageView8 = this.binding.ivIconType;
                    loadCategoryIcon(imageView8, R.drawable.insect);
                    break;
                case "Deficiency":
                    ImageView imageView9 = this.binding.ivIconType;
                    loadCategoryIcon(imageView9, R.drawable.deficiency);
                    break;
                case "Mammals":
                    ImageView imageView10 = this.binding.ivIconType;
                    loadCategoryIcon(imageView10, R.drawable.mammals);
                    break;
                case "Phytoplasma":
                    ImageView imageView11 = this.binding.ivIconType;
                    loadCategoryIcon(imageView11, R.drawable.fungus);
                    break;
                case "Physiological disorders":
                    ImageView imageView12 = this.binding.ivIconType;
                    loadCategoryIcon(imageView12, R.drawable.fungus);
                    break;
                case "Other":
                    ImageView imageView13 = this.binding.ivIconType;
                    loadCategoryIcon(imageView13, R.drawable.other);
                    break;
            }
        }

        /**
         * Loads a local drawable through Glide, tied to the view's lifecycle and resized to 50 by
         * 50 pixels.
         */
        private final void loadCategoryIcon(ImageView view, int resId) {
            Glide.with(view)
                    .load(resId)
                    .apply(new RequestOptions().override(50, 50))
                    .into(view);
        }
    }
}
