/*
 * Shows up to four cells, each with a text and an optional image taken from two lists read by the
 * same index. When there are more than four texts, the fourth cell instead shows how many texts
 * remain, followed by "Lainnya". Each drawable is turned into a Bitmap, either directly from a
 * BitmapDrawable or by rasterising a VectorDrawable. Cell width depends on whether there are fewer
 * than three texts.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ItemViewHolder;
import app.binding.CommonImageTextItemBinding;

import java.util.List;

import androidx.core.graphics.drawable.DrawableKt;

public final class ImageTextAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private final Context context;
    private List<String> texts;
    private List<? extends Drawable> images;

    public ImageTextAdapter(Context ctx, List<String> listText, List<? extends Drawable> listImage) {
        this.context = ctx;
        this.texts = listText;
        this.images = listImage;
    }

    @Override
    public int getItemCount() {
        // The count is capped at four, so positions never go past index 3.
        return texts.size() <= 4 ? texts.size() : 4;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommonImageTextItemBinding binding = CommonImageTextItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String text = texts.get(position);
        Bitmap img = null;
        // An empty image list gives every cell a null bitmap. Otherwise the list needs an entry
        // for each shown position.
        if (!images.isEmpty()) {
            try {
                // If the cast fails, the catch treats the drawable as a VectorDrawable and draws
                // it at its intrinsic size; any other drawable type fails that cast too.
                img = ((BitmapDrawable)images.get(position)).getBitmap();
            } catch (Exception e) {
                e.printStackTrace();
                img = DrawableKt.toBitmap((VectorDrawable)images.get(position), images.get(position).getIntrinsicWidth(), images.get(position).getIntrinsicHeight(), null);
            }
        }
        int itemCount = 4;
        // Fewer than three texts sizes the cells as if three fit across, otherwise four. For
        // example, two texts are sized as thirds, while three texts are sized as quarters.
        if (texts.size() < 3) {
            itemCount = 3;
        }
        holder.setItemSize(context, itemCount, 55);
        holder.setTextTruncated(true);

        // The count texts.size() - 3 covers this fourth cell plus every text after it, because
        // only the first three are shown in full.
        if (texts.size() > 4 && position == 3) {
            // For example, 7 texts show "4 Lainnya" in the fourth cell.
            holder.bind(texts.size() - 3 + " Lainnya", img);
        } else holder.bind(text,img);
    }
}
