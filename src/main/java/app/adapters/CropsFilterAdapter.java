/*
 * Binds a list of PlantType entries into crop filter rows, each showing the entry's label and its
 * icon loaded through Glide. The adapter keeps the caller's list by reference. updateCrops swaps
 * in a new list and redraws every row. onCreateViewHolder inflates the row layout, and
 * CropViewHolder holds its image and text views so that binding only has to set content.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;

import java.util.ArrayList;

public final class CropsFilterAdapter extends RecyclerView.Adapter<CropsFilterAdapter.CropViewHolder> {
    private Context context;
    private ArrayList<PlantType> crops;

    /**
     * Looks up the two child views once per inflated row, so later binds of a recycled row skip
     * findViewById.
     */
    public static final class CropViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView textView;

        public CropViewHolder(View mViewContainer) {
            super(mViewContainer);
            View view = mViewContainer.findViewById(R.id.ivCrop);
            this.imageView = (ImageView) view;
            view = mViewContainer.findViewById(R.id.tvNamaCrops);
            this.textView = (TextView) view;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTextView() {
            return this.textView;
        }
    }

    public CropsFilterAdapter(Context mContext, ArrayList<PlantType> data) {
        super();
        this.context = mContext;
        this.crops = data;
    }

    @Override
    public void onBindViewHolder(CropsFilterAdapter.CropViewHolder holder, int position) {
        PlantType data = this.crops.get(position);
        holder.getTextView().setText(data.getLabel());
        // The icon is loaded from a resource. A failed load shows the silverstrong color, and
        // RESOURCE disk caching stores the decoded, transformed image rather than the source data.
        Glide.with(this.context).load(data.getIconRes())
                .error(R.color.silverstrong)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.getImageView());
    }

    @Override
    public CropsFilterAdapter.CropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_crops_filter_community, parent, false);
        return new CropViewHolder(view);
    }

    /**
     * Stores the passed list itself, so later changes to that list also change what the rows show
     * once they rebind. notifyDataSetChanged makes every visible row bind again.
     */
    public final void updateCrops(ArrayList<PlantType> data) {
        this.crops = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.crops.size();
    }
}
