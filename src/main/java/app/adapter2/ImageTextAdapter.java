/*
 * Binds a list of CommonImageTextModel rows into ImageTextViewHolder items and passes each row
 * click to an optional listener as the model's action and url. The listener may start out null and
 * be set later through setListener.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemCommonImageTextBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageTextAdapter extends RecyclerView.Adapter<ImageTextViewHolder> {
    private final Context context;
    private OnItemClickListener listener;
    private final List<CommonImageTextModel> list;

    public ImageTextAdapter(Context ctx,
                            List<CommonImageTextModel> list,
                            OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = ctx;
        this.list = list;
        this.listener = listener;
    }

    // Constructor where bit 4 of the mask leaves the listener unset
    public ImageTextAdapter(Context ctx, List list, OnItemClickListener listener, int i, DefaultConstructorMarker marker) {
        this(ctx, list, (i & 4) != 0 ? null : listener);
    }

    @Override
    public ImageTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemCommonImageTextBinding binding = ItemCommonImageTextBinding.inflate(
                LayoutInflater.from(context), parent, false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …rent, false\n            )");
        return new ImageTextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageTextViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CommonImageTextModel item = list.get(position);
        // Only the bitmap is passed, so the holder hides both text views and shows the image only
        // when the model has one.
        holder.bind(null, null, item.getImage());
        holder.getBinding().getRoot().setOnClickListener(v -> {
            // The field is read when the click happens, so a listener set after binding still
            // receives clicks on rows already on screen.
            OnItemClickListener l = this.listener;
            if (l != null) {
                l.onItemClick(item.getAction(), item.getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String action, String url);
    }

    public final void setListener(OnItemClickListener listener) {
        // Unlike the constructor, this rejects null, so a listener cannot be cleared through this
        // method.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
