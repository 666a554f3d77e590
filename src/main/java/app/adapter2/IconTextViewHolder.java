/*
 * Holds one icon-and-text row and rebinds its label and icon each time the recycler reuses it; the
 * icon drawable is looked up from a resource id through ResourceUtils with the caller's context.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ResourceUtils;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {

    // ── binding final ──
    private final ImageTextItemBinding binding;

    /* ---------- ctor ---------- */
    public IconTextViewHolder(ImageTextItemBinding _binding) {
        super(_binding.getRoot());
        // super runs first and already dereferences _binding, so a null binding fails there before
        // this check is reached.
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
    }

    // Accesor (getBinding)
    public final ImageTextItemBinding getBinding() {
        return binding;
    }

    public final void bind(Context ctx, int resId, String text) {

        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(text, "text");
        // `with(binding)` equivalente
        ImageTextItemBinding b = binding;

            b.text.setText(text);

            // The drawable is looked up on every bind and not cached, so a recycled holder always
            // shows the icon for the current resId.
            Drawable d = ResourceUtils.getDrawable$default(
                    ResourceUtils.INSTANCE,
                    ctx,
                    resId,
                    null,
                    2,
                    null
            );
        b.icon.setImageDrawable(d);
    }
}
