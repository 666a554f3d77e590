/*
 * Lists recent point-earning activities in a RecyclerView, one row per entry of a caller-supplied
 * list that updateActivities replaces wholesale. The inner holder builds each row: it maps the
 * entry's activity code to a title and icon, formats the timestamp as a Jakarta-time date and
 * clock time, and shows the points. Holders are recycled between rows, so each one snapshots the
 * image view's layout padding and background once and puts them back before any branch changes
 * them.
 */
package history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.PointHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.binding.ItemTaniaPointRecentActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ResourceUtils;

public final class PointHistoryAdapter extends RecyclerView.Adapter<PointHistoryAdapter.HistoryViewHolder> {
    private final Context context;
    /**
     * Replaced by reference, not copied, in updateActivities. The adapter reads it directly on
     * every count and bind.
     */
    private List<PointHistoryResponse.Activity> activities;

    public PointHistoryAdapter(Context ctx, List<PointHistoryResponse.Activity> list) {
        super();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = ctx;
        this.activities = list;
    }

    // Shows at most the five most recent entries.
    @Override
    public int getItemCount() {
        // Works as the smaller of the list size and 5. Eight entries give 5 rows, three give 3,
        // and an empty list gives 0, so bind is never called.
        return this.activities.size() <= 5 ? this.activities.size() : 5;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions 0 to 4 take the first entries in list order, so which entries appear depends
        // on how the caller sorted the list.
        holder.bind(this.activities.get(position));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemTaniaPointRecentActivityBinding itemView = ItemTaniaPointRecentActivityBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(\n               \u2026      false\n            )");
        return new HistoryViewHolder(itemView);
    }

    public final void updateActivities(List<PointHistoryResponse.Activity> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.activities = list;
        // Refreshes every row, which also lets the row count grow or shrink to match the new
        // list's size.
        this.notifyDataSetChanged();
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final ItemTaniaPointRecentActivityBinding binding;
        /**
         * Captured once from the freshly inflated layout, before any bind can zero the padding.
         * They therefore hold the layout's own values for the holder's whole life.
         */
        private final int imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom;
        private final Drawable imageBackground;

        public HistoryViewHolder(ItemTaniaPointRecentActivityBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            this.imagePaddingLeft = binding.ivImage.getPaddingLeft();
            this.imagePaddingTop = binding.ivImage.getPaddingTop();
            this.imagePaddingRight = binding.ivImage.getPaddingRight();
            this.imagePaddingBottom = binding.ivImage.getPaddingBottom();
            this.imageBackground = binding.ivImage.getBackground();
        }

        public final void bind(PointHistoryResponse.Activity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            ItemTaniaPointRecentActivityBinding binding = this.binding;
            String activity = item.getActivity();
            binding.ivImage.setPadding(imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom);
            binding.ivImage.setBackground(imageBackground);
            // A Java switch on a String compares with equals, so codes must match exactly, case
            // included. Any unknown code lands in default, and a null code throws
            // NullPointerException.
            switch (activity) {
                case "community_like": {
                    binding.tvTitle.setText("Menyukai post di komunitas");
                    binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_like, null, 2, null));
                    break;
                }
                case "community_post": {
                    binding.tvTitle.setText("Bertanya di komunitas");
                    binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_question_mark, null, 2, null));
                    break;
                }
                case "community_comment": {
                    binding.tvTitle.setText("Jawaban di Komunitas");
                    binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_community, null, 2, null));
                    break;
                }
                case "identification": {
                    binding.tvTitle.setText("Identifikasi Tanaman");
                    binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_identification, null, 2, null));
                    break;
                }
                // The generic row clears the image padding and background so the gift icon is
                // drawn without them. Every bind first restores both, so named rows keep them.
                default: {
                    binding.tvTitle.setText("Aktivitas Terakhir");
                    binding.ivImage.setPadding(0, 0, 0, 0);
                    binding.ivImage.setBackground(null);
                    binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, R.drawable.ic_gift, null, 2, null));
                }
            }

            // The formatters are built on every bind rather than shared, because SimpleDateFormat
            // is not thread-safe. Month names follow the device's default locale, and date and
            // clock time are shown in Western Indonesia time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
            // "HH" is the 24-hour clock, so 14:05 shows as "14.05".
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm");
            dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
            timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
            // DateFormat.format takes a Date or a Number of epoch milliseconds and throws
            // IllegalArgumentException for any other type. With the zone set, an instant at 07.05
            // UTC shows as 14.05, because Jakarta is seven hours ahead.
            String date = dateFormat.format(item.getTimestamp());
            String time = timeFormat.format(item.getTimestamp());
            // "WIB" is fixed text, matching the zone the formatters use. The subtitle takes the
            // shape "dd MMMM yyyy, Pukul HH.mm WIB".
            binding.tvSubtitle.setText(date + ", Pukul " + time + " WIB");
            // Points are shown as plain String.valueOf text, with no grouping or sign added.
            binding.tvPoint.setText(String.valueOf(item.getPoint()));
        }
    }
}
