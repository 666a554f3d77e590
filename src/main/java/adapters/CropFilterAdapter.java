/*
 * Shows each PlantType in the list as a row of item_crops_filter with its label and icon. The
 * position maps straight to the list index, and rows have no click handling.
 */
package adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;

import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CropFilterAdapter extends RecyclerView.Adapter<CropFilterAdapter.CropViewHolder> {

    private Context context;

    /**
     * The caller's list is held by reference, so later changes to it appear only once the adapter
     * is notified.
     */
    private ArrayList<PlantType> data;


    public CropFilterAdapter(Context mContext, ArrayList<PlantType> data) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(data, "data");

        this.context = mContext;
        this.data = data;
    }


    @Override
    public void onBindViewHolder(CropViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Logs the whole list as JSON on every bind, not just the bound item.
        Log.wtf("CatalogCropSelected", new Gson().toJson(this.data));
        Object item = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        PlantType plant = (PlantType) item;
        // After the label is set, Glide loads the icon from getIconRes with disk caching turned
        // off.
        holder.getName().setText(plant.getLabel());

        // The silverstrong color is shown if the plant icon fails to load.
        Glide.with(this.context).load(plant.getIconRes()).error(R.color.silverstrong).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(holder.getImage());
    }


    @Override
    public CropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot false leaves adding the row to RecyclerView while still applying the
        // parent's layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_crops_filter, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CropViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static final class CropViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;


        /**
         * Looks up both child views once per holder so every bind reuses them. If the layout lacks
         * either id, the null check throws here rather than at bind.
         */
        public CropViewHolder(View mViewContainer) {
            super(mViewContainer);
            Intrinsics.checkNotNullParameter(mViewContainer, "mViewContainer");

            View view = mViewContainer.findViewById(R.id.ivCrop);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.ivCrop)");
            image = (ImageView) view;

            view = mViewContainer.findViewById(R.id.tvNamaCrops);
            Intrinsics.checkNotNullExpressionValue(view, "mViewContainer.findViewById(R.id.tvNamaCrops)");
            name = (TextView) view;

        }

        public final ImageView getImage() {
            return this.image;
        }

        public final TextView getName() {
            return name;
        }
    }
}
