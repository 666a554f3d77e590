/*
 * Lists activity items as icon-and-text rows through a shared IconTextViewHolder, passing each
 * item's icon resource and name to the holder's bind. The item list is fixed at construction
 * because no setter replaces it, and taps are forwarded to an optional listener.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.IconTextViewHolder;

import app.binding.ImageTextItemBinding;

import app.bravelix.ActivityItem;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<IconTextViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(ActivityItem item);
    }

    private OnItemClickListener listener;

    private final Context context;
    private List<ActivityItem> items;

    public ItemListAdapter(Context context, List<ActivityItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IconTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextItemBinding rowItem = ImageTextItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new IconTextViewHolder(rowItem);
    }

    @Override
    public void onBindViewHolder(IconTextViewHolder holder, int i) {
        ActivityItem item = this.items.get(i);
        // The holder receives the context so it can resolve the icon resource itself.
        holder.bind(this.context, item.getIconRes(), item.getName());
        // Rebinding replaces the click listener, so a recycled row reports the item now at its
        // position. With no listener set, a tap does nothing.
        holder.getBinding().getRoot().setOnClickListener(view -> {
            if (this.listener != null)
                this.listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
