/*
 * Draws a horizontal spraying timeline as a row of segments, each a line tinted by its suitability
 * level and sized to its share of the screen width. Binding picks the line shape by position:
 * rounded on the left for the first segment, rounded on the right for the last, and plain in
 * between. It then applies the tint and a width computed from the segment's start and end times.
 * setSegments swaps the whole list and redraws every segment.
 */
package app.torviria.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import app.bravelix.SprayingTimeLineModel;

import java.util.List;

import app.binding.SprayingTimelineItemBinding;

import app.photo.ToastHelper;
import app.photo.ResourceUtils;

import logging.Logger;

public final class SegmentAdapter extends RecyclerView.Adapter<SegmentAdapter.SegmentViewHolder> {

    /**
     * Each level selects a tint in applyLevelTint: yellow, the secondary color and red, in
     * declaration order.
     */
    public enum SuitabilityLevel {
        CAUTIOUS,
        NORMAL,
        FORBID
    }

    private final Context context;

    private List<SprayingTimeLineModel> segments;

    public SegmentAdapter(Context ctx, List<SprayingTimeLineModel> list) {
        this.context = ctx;
        this.segments = list;
    }

    public final void setSegments(@NonNull List<SprayingTimeLineModel> list) {
        this.segments = list;
        // The whole list may differ, so every row is redrawn rather than tracking individual
        // changes.
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SegmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SprayingTimelineItemBinding viewBinding = SprayingTimelineItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );

        return new SegmentViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SegmentViewHolder holder, int position) {
        SprayingTimeLineModel segment = segments.get(position);
        // A single segment is both first and last; the first check wins, so it gets only the left
        // rounded end.
        if (position == 0) {
            holder.bindFirst(segment);
        } else if (position == getItemCount() - 1) {
            holder.bindLast(segment);
        } else {
            holder.bindMiddle(segment);
        }

        final float multiplier = ResourceUtils.INSTANCE.calculateMultiplier(
                segment.getStartTime(),
                segment.getEndTime()
        );

        holder.setWidthMultiplier(multiplier);
    }

    @Override
    public int getItemCount() {
        return segments.size();
    }

    public final class SegmentViewHolder extends RecyclerView.ViewHolder {

        private final SprayingTimelineItemBinding binding;

        private final Drawable defaultDrawable;

        public SegmentViewHolder(SprayingTimelineItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            // The line drawable from the inflated layout is kept so that middle segments can
            // restore it after this holder was used for a rounded first or last segment.
            this.defaultDrawable = viewBinding.lineImage.getDrawable();
        }

        /**
         * Reapplied on every bind because a recycled holder keeps the previous segment's tint.
         */
        private void applyLevelTint(SuitabilityLevel level) {
            switch (level) {
                case CAUTIOUS:
                    binding.lineImage.setImageTintList(ResourceUtils.getColor(ResourceUtils.INSTANCE, context, R.color.yellow, null, 2, null));
                    break;
                case NORMAL:
                    binding.lineImage.setImageTintList(ResourceUtils.getColor(ResourceUtils.INSTANCE, context, R.color.secondaryColor, null, 2, null));
                    break;
                case FORBID:
                    binding.lineImage.setImageTintList(ResourceUtils.getColor(ResourceUtils.INSTANCE, context, R.color.red, null, 2, null));
                    break;
            }
        }

        public void bindMiddle(@NonNull SprayingTimeLineModel item) {
            binding.lineImage.setImageDrawable(defaultDrawable);
            applyLevelTint(item.getState());
        }

        public void bindFirst(@NonNull SprayingTimeLineModel item) {
            binding.lineImage.setImageDrawable(ResourceUtils.getDrawable(ResourceUtils.INSTANCE, context, R.drawable.round_15dp_left, null, 2, null));
            applyLevelTint(item.getState());
        }

        public void bindLast(@NonNull SprayingTimeLineModel item) {
            binding.lineImage.setImageDrawable(ResourceUtils.getDrawable(ResourceUtils.INSTANCE, context, R.drawable.round_15dp_right, null, 2, null));
            applyLevelTint(item.getState());
        }

        public void setWidthMultiplier(float multiplier) {
            // The context must be an Activity, because the display width is read through its
            // window manager; any other Context fails the cast.
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int displayWidth = displayMetrics.widthPixels;
            // Screen width without 32dp of padding, scaled by the segment's share
            final float minusPadding = (float) (displayWidth - ToastHelper.INSTANCE.dpToPx(context, 32));

            // Worked example: with a 1080 px wide display and dpToPx giving 96 px for 32 dp, the
            // space is 984 px, and a multiplier of 0.25 yields floor(246.0) = 246 px.
            final int itemWidth = (int) Math.floor((minusPadding * multiplier));

            Logger.log("ItemWidth: " + itemWidth + " | ItemWidthDP: " + ToastHelper.INSTANCE.pxToDp(context, itemWidth) + " | 12 DP: " + ToastHelper.INSTANCE.dpToPx(context, 12) + " | DisplayWidth: " + displayMetrics.widthPixels + " | Multiplier: " + multiplier);

            // New RelativeLayout params replace any from the layout, fixing the width in pixels
            // and letting the height wrap its content.
            this.binding.getRoot().setLayoutParams(
                    new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            );
        }
    }

}
