/*
 * Shows one icon per stored plant key in a RecyclerView. The adapter keeps the key list, and each
 * bind looks its key up in PlantType and puts that plant's icon and label on the holder's image
 * view. updateData swaps the list and redraws every row.
 */
package interest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.control.PlantType;

import java.util.ArrayList;
import java.util.List;

import app.binding.ProfileCropWidgetBinding;

/**
 * The user's interest plants, one icon each, from the plant keys stored in the profile. A key
 * the catalog does not know shows the icon of "other plants".
 */
public final class InterestAdapter extends RecyclerView.Adapter<InterestAdapter.InterestViewHolder> {
    private final Context context;
    private List<String> interests;

    public InterestAdapter(Context context, List<String> interests) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never meet
        // null; a non-null list is kept as given, not copied.
        this.interests = interests == null ? new ArrayList<>() : interests;
    }

    public final void updateData(List<String> interests) {
        this.interests = interests == null ? new ArrayList<>() : interests;
        // No per-item difference is computed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public InterestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterestViewHolder(ProfileCropWidgetBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(InterestViewHolder holder, int position) {
        PlantType plant = PlantType.findPlant(interests.get(position));
        if (plant == null) {
            plant = PlantType.plant_others;
        }
        holder.binding.image.setImageResource(plant.getIconRes());
        // The label is also the content description, so a screen reader announces the plant's
        // name.
        holder.binding.image.setContentDescription(plant.getLabel());
    }

    @Override
    public int getItemCount() {
        return interests.size();
    }

    public static final class InterestViewHolder extends RecyclerView.ViewHolder {
        final ProfileCropWidgetBinding binding;

        InterestViewHolder(ProfileCropWidgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
