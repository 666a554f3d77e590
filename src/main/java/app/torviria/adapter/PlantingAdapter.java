/*
 * Lists planting activities with image, name, planting date and harvest date, and forwards row
 * taps and delete-icon taps to one listener together with the row's current position. The adapter
 * keeps the caller's list and changes it in place through addItem and removeItem. Each change is
 * followed by the matching insert or remove notification, so only that row changes on screen. A
 * delete tap only reaches the listener, which can call removeItem with the position it receives.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import java.util.List;

import app.binding.SelectedPlantItemBinding;

import app.bravelix.ActivityItem2;

import app.photo.ResourceUtils;

public final class PlantingAdapter extends RecyclerView.Adapter<PlantingAdapter.PlantingViewHolder> {

    public interface OnPlantingActionListener {
        void onItemClick(ActivityItem2 item, int position);

        void onItemDelete(ActivityItem2 item, int position);
    }

    private final Context context;
    private final List<ActivityItem2> items;
    /**
     * Null until setListener is called; both handlers do nothing while it is unset.
     */
    private OnPlantingActionListener listener;

    public PlantingAdapter(Context ctx, List<ActivityItem2> mutableList) {
        context = ctx;
        items = mutableList;
    }

    /**
     * Returns the live list, not a copy; changes made through it skip the adapter's notifications.
     */
    public List<ActivityItem2> getItems() {
        return items;
    }

    @NonNull
    @Override
    public PlantingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SelectedPlantItemBinding viewBinding = SelectedPlantItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new PlantingViewHolder(viewBinding);
    }

    public void removeItem(int position) {
        // Position must be within 0 to size-1, or List.remove throws; after the notification,
        // later rows shift down by one.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull PlantingViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(@NonNull OnPlantingActionListener listener) {
        this.listener = listener;
    }

    public void addItem(@NonNull ActivityItem2 item) {
        items.add(item);
        // After the add, the new item is the last one, at size minus one.
        notifyItemInserted(getItemCount() - 1);
    }

    public final class PlantingViewHolder extends RecyclerView.ViewHolder {

        private final SelectedPlantItemBinding binding;

        public PlantingViewHolder(SelectedPlantItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        private static void onEditClick(PlantingAdapter adapter, ActivityItem2 item, int index, View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemClick(item, index);
            }
        }
        private static void onDeleteClick(PlantingAdapter adapter, ActivityItem2 item, int index, View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemDelete(item, index);
            }
        }

        /**
         * Both click handlers pass the row's position at click time, which follows earlier
         * removals.
         */
        public void bind(@NonNull ActivityItem2 item, int index) {
            // Items without a drawable id show the leaf icon.
            binding.ivImage.setImageDrawable(ResourceUtils.getDrawable(ResourceUtils.INSTANCE, context, item.getIdDrawable() != null ? item.getIdDrawable() : R.drawable.ic_leaf, null, 2, null));
            binding.tvTitle.setText(item.getPlantName());
            binding.tvPlantingDate.setText("Tanam: " + item.getPlantingDate());
            binding.tvHarvestingDate.setText("Panen: " + item.getHarvestingDate());
            binding.getRoot().setOnClickListener(v -> {
                // For example, a row bound at 4 reports 3 once a row above it is removed. While
                // the row itself is being removed, the value can be RecyclerView.NO_POSITION,
                // which is -1.
                onEditClick(PlantingAdapter.this, item, getBindingAdapterPosition(), v);
            });
            binding.ivDelete.setOnClickListener(v -> {
                onDeleteClick(PlantingAdapter.this, item, getBindingAdapterPosition(), v);
            });
        }
    }

}
