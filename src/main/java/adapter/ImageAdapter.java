/*
 * Shows one picture per URL from a list the caller owns, each loaded by Glide. Every bind attaches
 * a click handler that reads the listener field only when tapped, so setImageClickListener may be
 * called after rows are bound. Nothing here changes the list or calls a notify method; the caller
 * must do both.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;

import java.util.ArrayList;

/**
 * The photos of a question, one image per URL. A tap reports the row's URL through
 * ImageClickListener.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private final ArrayList<String> images;
    private final Context context;
    /**
     * May stay null, and taps are then ignored.
     */
    private ImageClickListener listener;

    public ImageAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public final void setImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_image_message_detail, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        String url = this.images.get(position);
        // When the load fails, Glide shows the silverstrong colour in place of the picture.
        Glide.with(this.context).load(url).error(R.color.silverstrong).into(holder.imageView);
        // position and url are fixed when the row is bound, so a tap reports what this row showed
        // at that bind.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(position, url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public interface ImageClickListener {
        void onImageClick(int position, String urlImage);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.ivPicture);
        }
    }
}
