/*
 * Shows picture items in a RecyclerView, loading each item's image file from disk into its row
 * with Glide, and passes taps to an optional listener. onCreateViewHolder inflates a row and the
 * holder finds its ImageView once; onBindViewHolder loads the image and attaches a click handler
 * that captures the bound position and item. A tap goes through onItemClicked, which posts
 * dispatchItemClick on a Handler after 100 ms, and that calls the listener only if one has been
 * set. The list is read directly for both binding and the item count.
 */
package gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import app.picture.PictureItemModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder> {
    /**
     * Stored as given, not copied, so getItemCount and binding always read the caller's current
     * list.
     */
    private ArrayList<PictureItemModel> data;
    /**
     * Not checked in the constructor; binding asserts it is non-null before handing it to Glide,
     * and inflation uses it as well.
     */
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, PictureItemModel item);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once when the holder is created, so rebinding a recycled row does not repeat the
         * view lookup.
         */
        private ImageView imageView;


        public ImageViewHolder(View mViewContainer) {
            super(mViewContainer);
            Intrinsics.checkNotNullParameter(mViewContainer, "mViewContainer");
            View findViewById = mViewContainer.findViewById(R.id.ivImageGallery);
            Intrinsics.checkNotNullExpressionValue(findViewById, "mViewContainer.findViewById(R.id.ivImageGallery)");
            imageView = (ImageView) findViewById;

        }

        public final ImageView getImageView() {
            return imageView;
        }


    }

    public GalleryAdapter(ArrayList<PictureItemModel> data, Context context) {
        Intrinsics.checkNotNullParameter(data, "data");

        this.data = data;
        this.context = context;

    }

    /**
     * Static and given the adapter explicitly; the no-argument Handler binds to the calling
     * thread's Looper, so a click delivered on the main thread is dispatched there 100 ms later.
     */
    private static final void onItemClicked(GalleryAdapter galleryAdapter, int i, PictureItemModel imageModel, View view) {
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageModel, "$item");
        new Handler().postDelayed(() -> {
            dispatchItemClick(galleryAdapter, i, imageModel);

        }, 100);

    }

    private static final void dispatchItemClick(GalleryAdapter galleryAdapter, int i, PictureItemModel imageModel) {
        Intrinsics.checkNotNullParameter(galleryAdapter, "this$0");
        Intrinsics.checkNotNullParameter(imageModel, "$item");

        // The listener stays null until setOnItemClickListener is called; a tap before that does
        // nothing once the delay ends.
        if (galleryAdapter.listener != null) {

            OnItemClickListener onItemClickListener = galleryAdapter.listener;
            Intrinsics.checkNotNull(onItemClickListener);
            onItemClickListener.onItemClick(i, imageModel);

        }
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.ImageViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object obj = this.data.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
        PictureItemModel item = (PictureItemModel) obj;

        // An item with a null path loads no image, but still gets the click handler below.
        if (item.getImagePath() != null) {
            try {

                String imagePath = item.getImagePath();
                Intrinsics.checkNotNull(imagePath);
                File file = new File(imagePath);

                Context context2 = this.context;
                Intrinsics.checkNotNull(context2);


                // If loading fails, the color resource is shown instead; skipMemoryCache(true)
                // keeps Glide from reusing an in-memory copy. Exceptions thrown right away, such
                // as a null context, are caught and printed below.
                com.bumptech.glide.Glide.with(context2).load(Uri.fromFile(file)).error(R.color.silverstrong).skipMemoryCache(true).into(holder.getImageView());
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
        // Set again on every bind, which replaces the handler left by the item this recycled
        // holder showed before; it captures the position and item from this bind.
        holder.getImageView().setOnClickListener(view -> {
            onItemClicked(GalleryAdapter.this, i, item, view);
        });


    }

    @Override
    public GalleryAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_image_gallery, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new GalleryAdapter.ImageViewHolder(inflate);
    }


    /**
     * Replaces any earlier listener; a null argument fails the check.
     */
    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        Intrinsics.checkNotNullParameter(onItemClickListener, "listener");

        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
