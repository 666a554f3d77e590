/*
 * Shows the caller's photo list, each photo loaded by Glide from its item's taken-photo path, and
 * reports picture taps and delete taps to a single listener. The adapter holds a reference to the
 * list, not a copy, and redraws every row whenever updateImages is called. Both taps look up the
 * row's current position, and the path at that position, at tap time. Removing the photo is left
 * to the caller, since the adapter only reports the delete tap.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;

import java.util.List;

import app.binding.ImageQuestionBinding;
import app.plant.ImageItem;

/**
 * The photos attached to a question, each with a delete button. The list is the caller's own:
 * the caller removes an entry on onDelete and hands the list back through updateImages.
 */
public final class ImageQuestionAdapter extends RecyclerView.Adapter<ImageQuestionAdapter.ImageViewHolder> {
    private final Context context;
    /**
     * Not final, because updateImages swaps in the caller's new list or the same one.
     */
    private List<ImageItem> images;
    private ImageActionListener listener;

    public ImageQuestionAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public final void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public final void updateImages(List<ImageItem> images) {
        this.images = images;
        // Redraws every row, so this works even when the same list object comes back after an
        // in-place removal.
        notifyDataSetChanged();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(ImageQuestionBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String path = this.images.get(position).getmTakePhotoPath();
        // Glide shows btn_silver when the path cannot be loaded.
        Glide.with(this.context).load(path).error(R.drawable.btn_silver).into(holder.binding.ivPicture);
        // The position is read at tap time, so rows shifted by an earlier delete report their own.
        holder.binding.ivPicture.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            // NO_POSITION means the row is being removed or its position is not known yet after a
            // change; such taps are dropped rather than indexing the list with -1.
            if (listener != null && current != RecyclerView.NO_POSITION) {
                listener.onPictureClick(current, this.images.get(current).getmTakePhotoPath());
            }
        });
        holder.binding.ivDeletePicture.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (listener != null && current != RecyclerView.NO_POSITION) {
                // The path is read from the list at tap time, so it matches the index the caller
                // is about to remove.
                listener.onDelete(current, this.images.get(current).getmTakePhotoPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public interface ImageActionListener {
        /**
         * Receives the row's current adapter position and the path stored at that position.
         */
        void onDelete(int position, String path);

        void onPictureClick(int position, String path);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageQuestionBinding binding;

        public ImageViewHolder(ImageQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
