/*
 * Backs an image list in which each Pair holds an image source first and a second string that goes
 * to the click listener. Binding loads the first value with Glide and attaches a click handler.
 * After a 100 ms delay, that handler passes the row position and the second value to the
 * OnImageClickListener set last. With no listener set, taps do nothing.
 */
package app.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;

import java.util.List;

import kotlin.Pair;

/**
 * Shows one image per Pair in a list and reports taps through OnImageClickListener. The list
 * is the caller's own object, so changes to it show only after a notify call.
 */
public final class ImageMessageAdapter extends RecyclerView.Adapter<ImageMessageAdapter.ImageViewHolder> {
    private Context context;
    private List<Pair<String, String>> items;
    private ImageMessageAdapter.OnImageClickListener listener;
    public ImageMessageAdapter(Context ctx, List<Pair<String, String>> data) {
        context = ctx;
        items = data;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        public ImageViewHolder(View mViewContainer) {
            super(mViewContainer);
            imageView = (ImageView) mViewContainer.findViewById(R.id.ivPicture);
        }

        public final ImageView getImageView() {
            return imageView;
        }
    }

    @NonNull
    @Override
    public ImageMessageAdapter.ImageViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_message_detail, parent, false);
        return new ImageMessageAdapter.ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder (@NonNull ImageMessageAdapter.ImageViewHolder holder,final int position){
        final Pair<String, String> item = items.get(position);

        Glide.with(context)
                .load(item.getFirst())
                .error(R.color.silverstrong)
                .into(holder.getImageView());

        // The position and item are captured at bind time, so a tap reports the values from this
        // row's latest bind. new Handler() posts to the looper of the thread handling the click.
        holder.getImageView().setOnClickListener(v -> {
            new Handler().postDelayed(() -> notifyImageClicked(position, item), 100);
        });

    }

    /**
     * Reads the listener when the delayed task runs, not at the tap. A listener set or cleared
     * within those 100 ms therefore decides what happens.
     */
    private void notifyImageClicked(int position, Pair<String, String> item) {
        if (listener != null) {
            listener.onImageClicked(position, item.getSecond());
        }
    }

    public final void setOnImageClickListener(ImageMessageAdapter.OnImageClickListener onImageCLicked){
        listener = onImageCLicked;
    }

    @Override
    public int getItemCount () {
        return items.size();
    }

    public interface OnImageClickListener {
        /**
         * Receives the tapped row position and the Pair's second string.
         */
        void onImageClicked(int position, String base64);
    }
}
