/*
 * Feeds a RecyclerView of zoomable BigImageView pages, one per image URL, and can show a thumbnail
 * first. Each holder configures its view once when it is created and loads URLs in bind.
 * onViewRecycled releases the decoded image through recycleImage. onViewAttachedToWindow reloads
 * from the stored URLs when a holder comes back without an image. Saves from the view are reported
 * by ImageSaveListener, which reaches the context through getContext.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.piasy.biv.view.BigImageView;
import com.github.piasy.biv.view.ImageViewFactory;

import java.util.List;

import app.binding.ImageViewerItemBinding;

/**
 * Adapter untuk RecyclerView yang digunakan untuk menampilkan gambar dalam Image Viewer.
 */

public final class ImageViewerAdapter extends RecyclerView.Adapter<ImageViewerAdapter.ImageViewHolder> {
    private final Context context;
    private final List<String> thumbnails;
    /**
     * thumbnails and imageUrls are read at the same position; the item count comes from imageUrls,
     * so thumbnails needs at least as many entries or binding throws.
     */
    private final List<String> imageUrls;
    private final ImageViewFactory imageViewFactory;

    public ImageViewerAdapter(Context ctx, List<String> thumbnail, List<String> imageList) {
        super();
        this.context = ctx;
        this.thumbnails = thumbnail;
        this.imageUrls = imageList;
        // One Glide-backed factory is shared by every holder's view.
        this.imageViewFactory = new com.github.piasy.biv.view.GlideImageViewFactory();
    }

    /**
     * Static accessor used by ImageSaveListener to reach the context for its toasts.
     */
    public static final Context getContext(ImageViewerAdapter adapter) {
        return adapter.context;
    }

    /**
     * ViewHolder untuk menampilkan gambar dengan bantuan library BigImageViewer.
     * @param _binding View Binding untuk item gambar.
     */

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageViewerItemBinding _binding;
        private String imageUrl;
        private String thumbnailUrl;

        public ImageViewHolder(ImageViewerItemBinding _binding) {
            super(_binding.getRoot());
            this._binding = _binding;
            BigImageView imageView = _binding.imageView;
            imageView.setProgressIndicator(new com.github.piasy.biv.indicator.progresspie.ProgressPieIndicator());
            imageView.setTapToRetry(true);
            imageView.setImageViewFactory(imageViewFactory);
            imageView.setImageSaveCallback(new ImageSaveListener(ImageViewerAdapter.this));
        }

        public final void bind(String thumbnail, String image) {
            this.imageUrl = image;
            this.thumbnailUrl = thumbnail;
            // An empty thumbnail loads only the full image; a non-empty one is shown first while
            // the full image loads. A null thumbnail throws here.
            if ((thumbnail.length() > 0 ? 1 : 0) != 0) {
                BigImageView bigImageView = _binding.imageView;
                String thumb = this.thumbnailUrl;
                Uri thumbnailUri = Uri.parse(thumb);
                String full = this.imageUrl;
                bigImageView.showImage(thumbnailUri, Uri.parse(full));
            } else {
                BigImageView bigImageView = _binding.imageView;
                String full = this.imageUrl;
                bigImageView.showImage(Uri.parse(full));
            }
        }

        /**
         * Mengosongkan gambar dalam view.
         */

        public final void recycleImage() {
            // A null SSIV is skipped; otherwise recycle releases its decoded image, so a page that
            // has scrolled away holds no bitmap.
            SubsamplingScaleImageView ssiv = _binding.imageView.getSSIV();
            if (ssiv != null) {
                ssiv.recycle();
            }
        }

        /**
         * True when there is no SSIV or the SSIV holds no image, which is the state recycleImage
         * leaves behind.
         */
        public final boolean isImageMissing() {
            SubsamplingScaleImageView ssiv = _binding.imageView.getSSIV();
            return ssiv == null || !ssiv.hasImage();
        }

        /**
         * Memuat thumbnail dan gambar.
         */

        public final void showImageWithThumbnail() {
            // Reloads from the URLs saved by the last bind, so bind must have run on this holder
            // first.
            BigImageView bigImageView = _binding.imageView;
            String thumb = this.thumbnailUrl;
            Uri thumbnailUri = Uri.parse(thumb);
            String full = this.imageUrl;
            bigImageView.showImage(thumbnailUri, Uri.parse(full));
        }
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(thumbnails.get(position), imageUrls.get(position));
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageViewerItemBinding inflate = ImageViewerItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onViewAttachedToWindow(ImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Reloads only when the page has no image, so an attached page that still shows its image
        // is not fetched again.
        if (holder.isImageMissing()) {
            holder.showImageWithThumbnail();
        }
    }

    @Override
    public void onViewRecycled(ImageViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycleImage();
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }
}
