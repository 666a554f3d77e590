/*
 * Fills one image-and-text row from an optional bitmap, title and subtitle, and hides each view
 * whose value is null.
 */
package app.adapter2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemCommonImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
    private final ItemCommonImageTextBinding binding;

    public ImageTextViewHolder(ItemCommonImageTextBinding _binding) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
    }

    public final ItemCommonImageTextBinding getBinding() {
        return this.binding;
    }


    public final void bind(String str, String str2, Bitmap bitmap) {

        ItemCommonImageTextBinding itemCommonImageTextBinding = this.binding;

        // Both branches set the visibility because holders are reused; without GONE here, a
        // recycled row would keep the previous row's image on screen.
        if (bitmap != null) {
            itemCommonImageTextBinding.ivImage.setVisibility(View.VISIBLE);

            itemCommonImageTextBinding.ivImage.setImageBitmap(bitmap);
        } else {
            itemCommonImageTextBinding.ivImage.setVisibility(View.GONE);
        }


        TextView textView = itemCommonImageTextBinding.tvText;
        // A null title hides the view but leaves its old text in place, while an empty string
        // still shows the view.
        if (str != null) {
            textView.setText(str);
            itemCommonImageTextBinding.tvText.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }


        // The subtitle follows the same rule: null hides it, and any non-null string, even an
        // empty one, shows it.
        if (str2 != null) {
            itemCommonImageTextBinding.tvTextSubtitle.setText(str2);
            itemCommonImageTextBinding.tvTextSubtitle.setVisibility(View.VISIBLE);
        } else {
            itemCommonImageTextBinding.tvTextSubtitle.setVisibility(View.GONE);
        }
    }
}
