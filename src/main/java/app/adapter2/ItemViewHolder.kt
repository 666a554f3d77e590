/*
 * Sizes, fills and formats one RecyclerView cell holding an image and a text line. setItemSize
 * splits the screen width among columns and reserves an end margin; bind and setTextTruncated
 * change only content and text layout.
 */
package app.adapter2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommonImageTextItemBinding
import app.photo.ResourceUtils
import app.photo.ToastHelper
import logging.Logger

class ItemViewHolder(private val binding: CommonImageTextItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Always limits the text to one line; the flag only decides whether overflow ends in an
     * ellipsis.
     */
    fun setTextTruncated(truncate: Boolean) {
        binding.tvText.ellipsize = if (truncate) TextUtils.TruncateAt.END else null
        binding.tvText.maxLines = 1
    }

    /**
     * ctx must be an Activity, because the cast reads the display size from its window manager.
     */
    fun setItemSize(ctx: Context, columns: Int, marginEndDP: Int) {
        val metrics = DisplayMetrics()
        (ctx as Activity).windowManager.defaultDisplay.getMetrics(metrics)

        // For example, a 1080 px wide display at density 1.0 with 3 columns and marginEndDP of 8
        // gives 1080 / 3 - 8 = 352.
        val itemWidth = (metrics.widthPixels / columns) - ToastHelper.dpToPx(ctx, marginEndDP)

        Logger.log("ItemWidth: ${itemWidth} | ItemWidthDP: ${ResourceUtils.pxToDp(itemWidth)} | DisplayWidth: ${metrics.widthPixels}")

        val layoutParams = FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.root.layoutParams = layoutParams

        // FrameLayout.LayoutParams extends MarginLayoutParams, so this cast holds; assigning the
        // params again makes the view relayout with the margin.
        val viewParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams

        viewParams.setMargins(0,0, ToastHelper.dpToPx(ctx, marginEndDP), 0)
        binding.root.layoutParams = viewParams

        Logger.log("Margin ${binding.root.marginEnd}")
    }

    fun bind(text: String, imageBitmap: Bitmap?) {
        binding.tvText.text = text
        // Holders are reused, so the else branch must hide an image left from an earlier item;
        // GONE lets the text take the freed space.
        if (imageBitmap != null) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivImage.setImageBitmap(imageBitmap)
        } else {
            binding.ivImage.visibility = View.GONE
        }
    }
}
