/*
 * Fills a RecyclerView with a fixed table of contribution counts, where each of five rows pairs a
 * hard-coded title and icon with one counter from the tracker the adapter holds. The inner view
 * holder reads the adapter's context and current tracker at bind time, so swapping the tracker
 * through updateActivityTracker and redrawing is enough to show new totals. Row content is chosen
 * by position alone, not by anything in the data.
 */
package history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import app.binding.ItemTaniaPointContributionBinding;

import unnamed.ActivityTrackerResponse;

import kotlin.jvm.internal.Intrinsics;

import app.photo.ResourceUtils;

public final class ActivityTrackerAdapter extends RecyclerView.Adapter<ActivityTrackerAdapter.ActivityViewHolder> {
    private final Context context;
    /**
     * Not final because updateActivityTracker replaces it. Holders read it through the outer
     * instance on every bind, so no holder keeps its own copy.
     */
    private ActivityTrackerResponse.ActivityTracker activityTracker;

    public ActivityTrackerAdapter(Context ctx, ActivityTrackerResponse.ActivityTracker activityTracker) {
        super();
        // These Kotlin runtime checks throw when a caller passes null, so a null context or
        // tracker fails here rather than later during binding.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        this.context = ctx;
        this.activityTracker = activityTracker;
    }

    // Always five fixed contribution rows.
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the position is passed. The holder picks title, icon and counter itself, so the
        // switch in bind is what ties each row to its position.
        holder.bind(position);
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemTaniaPointContributionBinding itemView = ItemTaniaPointContributionBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(\n               \u2026      false\n            )");
        return new ActivityViewHolder(itemView);
    }

    public final void updateActivityTracker(ActivityTrackerResponse.ActivityTracker activityTracker) {
        Intrinsics.checkNotNullParameter(activityTracker, "activityTracker");
        this.activityTracker = activityTracker;
        // Redraws all rows. The count never changes, so a full refresh only rebinds the five
        // totals.
        this.notifyDataSetChanged();
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final ItemTaniaPointContributionBinding binding;

        public ActivityViewHolder(ItemTaniaPointContributionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        private final void bindActivity(String title, int icon) {
            ItemTaniaPointContributionBinding binding = this.binding;
            binding.tvTitle.setText(title);
            // Uses the adapter's context, which the holder can reach because it is an inner class.
            binding.ivImage.setImageDrawable(ResourceUtils.getDrawable$default(ResourceUtils.INSTANCE, context, icon, null, 2, null));
        }

        private final void bindTotal(int total) {
            this.binding.tvPoint.setText(String.valueOf(total));
        }

        /**
         * Positions 0 to 3 each map to one tracker counter. Position 4 falls to default, which
         * shows a fixed total of 0 and reads nothing from the tracker. For instance, if
         * getTotalCommunityPost returns 7, the row at position 2 shows 7.
         */
        public final void bind(int position) {
            switch (position) {
                case 0: {
                    this.bindActivity("Identifikasi Tanaman", R.drawable.ic_identification);
                    this.bindTotal(activityTracker.getTotalIdentification());
                    break;
                }
                case 1: {
                    this.bindActivity("Jawaban di Komunitas", R.drawable.ic_community);
                    this.bindTotal(activityTracker.getTotalCommunityComment());
                    break;
                }
                case 2: {
                    this.bindActivity("Bertanya di komunitas", R.drawable.ic_question_mark);
                    this.bindTotal(activityTracker.getTotalCommunityPost());
                    break;
                }
                case 3: {
                    this.bindActivity("Menyukai post di komunitas", R.drawable.ic_like);
                    this.bindTotal(activityTracker.getTotalCommunityLike());
                    break;
                }
                default: {
                    this.bindActivity("Mengajak orang bergabung", R.drawable.ic_person_outline);
                    this.bindTotal(0);
                }
            }
        }
    }
}
