/*
 * Binds each ChoosePlantModel in the caller's list to a row showing its name, its icon when one is
 * set, and a background circle that reflects its selected flag. The adapter never changes that
 * flag: a tap only passes the plant to the listener, so the highlight changes only after the
 * caller updates the model and notifies. The listener field is read at tap time, so setListener
 * may be called after rows are bound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import java.util.ArrayList;

/**
 * Grid of plants to pick from, each with its icon and name; a plant marked selected sits on a
 * green circle. A tap reports the plant through PlantSelectListener.
 */
public final class PlantAdapter extends RecyclerView.Adapter<PlantAdapter.PlantViewHolder> {
    private final Context context;
    private final ArrayList<ChoosePlantModel> plants;
    private PlantSelectListener listener;

    public PlantAdapter(Context context, ArrayList<ChoosePlantModel> plants) {
        this.context = context;
        this.plants = plants;
    }

    public final void setListener(PlantSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public PlantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_crops_2, parent, false);
        return new PlantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlantViewHolder holder, int position) {
        ChoosePlantModel plant = this.plants.get(position);
        holder.nameText.setText(plant.getPlantName());
        // The drawable id can be null; checking it first avoids a NullPointerException when it is
        // unboxed for setImageResource.
        if (plant.getIdDrawable() != null) {
            holder.cropImage.setImageResource(plant.getIdDrawable());
        }
        // Set on every bind so a recycled row does not keep the circle of the plant it showed
        // before.
        holder.cropImage.setBackgroundResource(plant.isSelected() ? R.drawable.circle_green : R.drawable.circle_white);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Passes the plant captured at bind time rather than reading the list again by
                // position.
                listener.onPlantSelected(plant);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.plants.size();
    }

    public interface PlantSelectListener {
        void onPlantSelected(ChoosePlantModel item);
    }

    public static final class PlantViewHolder extends RecyclerView.ViewHolder {
        final ImageView cropImage;
        final TextView nameText;

        public PlantViewHolder(View view) {
            super(view);
            this.cropImage = view.findViewById(R.id.ivCrop);
            this.nameText = view.findViewById(R.id.tvNamaCrops);
        }
    }
}
