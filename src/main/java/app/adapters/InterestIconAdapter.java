/*
 * Shows a list of drawable resource ids as icons: each row's ImageView gets the id stored at its
 * position. The list is kept by reference and no method replaces it, so changes to it appear only
 * after a notify call.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.InterestItemBinding;

public final class InterestIconAdapter extends RecyclerView.Adapter<InterestIconAdapter.InterestIconViewHolder> {
    private final List<Integer> icons;

    public static final class InterestIconViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public InterestIconViewHolder(InterestItemBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.iconImage;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    public InterestIconAdapter(List<Integer> list) {
        super();
        this.icons = list;
    }

    @Override
    public void onBindViewHolder(InterestIconAdapter.InterestIconViewHolder holder, int position) {
        // Unboxes the stored Integer, so a null element throws here.
        int icon = this.icons.get(position);
        holder.getImageView().setImageResource(icon);
    }

    @Override
    public InterestIconAdapter.InterestIconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without the parent, so layout attributes on the row root that
        // depend on a parent are not applied.
        InterestItemBinding binding = InterestItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new InterestIconViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.icons.size();
    }
}
