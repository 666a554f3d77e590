/*
 * Shows a list of recent activity records in a RecyclerView, one inflated row per record. Each
 * row's view holder fills an icon and a name from the record's activity response and, when one
 * exists, a formatted time stamp. setItems swaps the whole backing list and asks for a full
 * rebind. Taps go to a single listener that is read only when the tap happens, so setListener can
 * be called before or after rows are bound.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import databinding.ItemActivityBinding;

import app.bravelix.LastActivityModel;

import app.photo.ResourceUtils;

public final class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    public interface OnActivityClickListener {
        void onActivityClick(LastActivityModel activity);
    }

    private final Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null; replace it through setItems so the view is refreshed.
     */
    private List<LastActivityModel> items;
    private OnActivityClickListener listener;

    public ActivityAdapter(Context context, List<LastActivityModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<LastActivityModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnActivityClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemActivityBinding binding = ItemActivityBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
        );
        return new ActivityViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ActivityViewHolder extends RecyclerView.ViewHolder {
        private final ItemActivityBinding binding;

        public ActivityViewHolder(@NonNull ItemActivityBinding _binding) {
            super(_binding.getRoot());

            this.binding = _binding;
        }

        public void bind(LastActivityModel item) {
            var binding = this.binding;

            // The icon comes from the response's resource id on every bind, so a recycled row
            // never keeps an earlier record's icon.
            binding.image.setImageDrawable(
                    ResourceUtils.INSTANCE.getDrawable(
                            context,
                            item.getActivityResponse().getIconRes()
                    )
            );

            var activity = item.getActivity();

            // The date text is written only for a present activity with a non-zero timestamp.
            // Otherwise it is cleared.
            binding.date.setText("");
            if (activity != null) {
                if (activity.getTimestamp() != 0) {
                    var date = new Date(activity.getTimestamp());

                    // Neither formatter is given a time zone or locale, so both use the device
                    // defaults.
                    var sdfTime = new SimpleDateFormat("HH:mm");
                    var sdfDate = new SimpleDateFormat("dd MMMM yyyy");

                    var time = sdfTime.format(date);
                    var d = sdfDate.format(date);

                    // Today is detected by comparing whole day strings. A timestamp from earlier
                    // today at 08:30 gives "Hari ini, 08:30 WIB", and one from any other day puts
                    // the full day string before the time.
                    var now = new SimpleDateFormat("dd MMMM yyyy").format(new Date());
                    var today = now.equals(d);

                    var dateText = today ?
                            ("Hari ini, " + time) :
                            (d + ", " + time);

                    binding.date.setText(dateText + " WIB");
                }
            }

            binding.subtitle.setText(item.getActivityResponse().getName());

            // The click listener is replaced on every bind so a recycled row always reports the
            // record it currently shows.
            binding.getRoot().setOnClickListener((view) -> {
                if (listener != null)
                    listener.onActivityClick(item);
            });
        }
    }
}
