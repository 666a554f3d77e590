/*
 * Binds a row with an icon, a main text and a subtext; all three are set on every bind, and the
 * icon is looked up from a resource id through ResourceUtils.
 */
package app.adapter2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageTextSubtitleBinding;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ResourceUtils;

public final class TextSubTextViewHolder extends RecyclerView.ViewHolder {
    private final ImageTextSubtitleBinding binding;

    public TextSubTextViewHolder(ImageTextSubtitleBinding _binding) {
        super(_binding.getRoot());
        Intrinsics.checkNotNullParameter(_binding, "_binding");
        this.binding = _binding;
    }

    public final void bind(Context context, int icon, String str, String str2) {
        // The names given to these checks differ from the parameter names, so a failure message
        // reports ctx, text or subText.
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(str2, "subText");

        ImageTextSubtitleBinding binding = this.binding;
        binding.tvText.setText(str);
        binding.tvSubText.setText(str2);
        binding.ivIcon.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE,
                context, icon, null, 2, null)
        );
    }
}
