/*
 * Shows a list of image paths as picture rows, loads each one with Glide and passes clicks to an
 * OnImageActionListener after a short delay. The adapter works directly on the list given to its
 * constructor, so setItems, addItem and removeItem change that caller-owned list and then notify
 * the RecyclerView. When isEditable is set, each row also shows a delete icon with its own click
 * handler.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;

import java.util.List;

import app.binding.ImageQuestionBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImagePathViewHolder> {

    private final Context context;
    /**
     * This is the caller's list, not a copy, so a change made to it elsewhere needs a notify call
     * before the view shows it.
     */
    private List<String> paths;
    private boolean isEditable;
    private ImageListAdapter.OnImageActionListener listener;

    public ImageListAdapter(Context ctx, List<String> mutableList, boolean isEditable) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(mutableList, "mutableList");
        this.context = ctx;
        this.paths = mutableList;
        this.isEditable = isEditable;
    }

    public final void setListener(OnImageActionListener listener) {
        this.listener = listener;
    }

    public final void setItems(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is cleared and refilled in place rather than replaced, which keeps the caller's
        // list in step; passing that same list as the argument empties it before addAll runs.
        this.paths.clear();
        this.paths.addAll(list);
        this.notifyDataSetChanged();
    }

    public final void addItem(String path) {
        Intrinsics.checkNotNullParameter(path, "item");
        this.paths.add(path);
        // After the add the new item is last: with 3 items before, the size becomes 4 and index 3
        // is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    public final void removeItem(int position) {
        // List.remove throws IndexOutOfBoundsException for a position outside 0..size-1, and it
        // does so before any notify call.
        paths.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ImagePathViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve.
        ImageQuestionBinding binding = ImageQuestionBinding.inflate(
                LayoutInflater.from(context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new ImagePathViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageListAdapter.ImagePathViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String path = paths.get(position);
        holder.bind(path, position);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnImageActionListener {
        void onImageSelected(int position, String path);

        void onImageDeleted(int position, String path);
    }

    public final class ImagePathViewHolder extends RecyclerView.ViewHolder {
        private final ImageQuestionBinding binding;

        public ImagePathViewHolder(ImageQuestionBinding _binding) {
            super(_binding.getRoot());
            Intrinsics.checkNotNullParameter(_binding, "_binding");
            this.binding = _binding;
        }

        public final ImageQuestionBinding getBinding() {
            return this.binding;
        }

        public final void bind(String path, final int position) {
            RequestBuilder<Drawable> request = Glide.with(ImageListAdapter.this.context).load(path).skipMemoryCache(true);
            Intrinsics.checkNotNullExpressionValue(request, "with(ctx)\n              …   .skipMemoryCache(true)");
            if (StringsKt.startsWith(path, "https://", false) || StringsKt.startsWith(path, "http://", false)) {
                request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            }
            // If the load fails, btn_silver is shown in place of the picture.
            request.error(R.drawable.btn_silver).into(getBinding().ivPicture);

            // Click on the full image
            getBinding().ivPicture.setOnClickListener(v -> {
                // Handler() binds to the looper of the thread running bind and delays the callback
                // by 250 ms; position and path are the values captured at bind time.
                new Handler().postDelayed(() -> {
                    if (listener != null) {
                        listener.onImageDeleted(position, path);
                    }
                }, 250);
            });

            // Conditional editing: show or hide the delete picture
            if (isEditable) {
                getBinding().ivDeletePicture.setVisibility(View.VISIBLE);
                getBinding().ivDeletePicture.setOnClickListener(v -> {
                    new Handler().postDelayed(() -> {
                        listener.onImageSelected(position, path);
                    }, 250);
                });

            } else {
                getBinding().ivDeletePicture.setVisibility(View.GONE);
            }
        }

    }
}
