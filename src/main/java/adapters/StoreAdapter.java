/*
 * Shows stores as rows with a name and a distance followed by its unit, inflated with the
 * adapter's context, and sends each row tap to onStoreClick.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.mvvm.data.models.catalog.ItemStoreModel;

import app.binding.StoreItemBinding;

import java.util.List;

public final class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {
    private final Context context;
    private final List<ItemStoreModel> stores;

    public StoreAdapter(Context ctx, List<ItemStoreModel> list) {
        this.context = ctx;
        this.stores = list;
    }

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        private final StoreItemBinding binding;

        public StoreViewHolder(StoreItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final StoreItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows inflate with the context given at construction, not the parent's.
        StoreItemBinding inflate = StoreItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new StoreViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.stores.size();
    }

    @Override
    public void onBindViewHolder(StoreViewHolder storeViewHolder, int position) {
        StoreItemBinding binding = storeViewHolder.getBinding();
        binding.storeNameText.setText(this.stores.get(position).getStoreName());
        // The distance and the unit are joined by one space. For example, distance 3 with metric
        // "km" shows "3 km".
        binding.distanceText.setText(this.stores.get(position).getDistance() + " " + this.stores.get(position).getMetric());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoreClick(view);
            }
        });
    }

    private static final void onStoreClick(View view) {
    }
}
