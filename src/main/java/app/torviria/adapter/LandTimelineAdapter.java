/*
 * Displays a timeline that mixes date headers with activity and note entries, using two row types.
 * getItemViewType maps headers to HEADER and both entry kinds to ENTRY, and onCreateViewHolder
 * inflates a date row or an entry row to match. onBindViewHolder fills an entry with an icon or
 * note image, a numbered title and the note text, and derives the number from the list itself by
 * counting back to the nearest header. setItems swaps the list and rebinds everything, and taps on
 * entries go to an optional listener.
 */
package app.torviria.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;

import app.adapter2.DateViewHolder;

import java.util.List;

import app.binding.ItemTorviRiaAllActivityChildBinding;
import app.binding.ItemListHeaderDateBinding;

import app.bravelix.ActivityTypeMapper;
import model.TimelineItem;

import logging.Logger;

import app.photo.ResourceUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class LandTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(TimelineItem activity);
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * other than HEADER builds an entry row.
     */
    private static final int HEADER = 1;
    private static final int ENTRY = 2;

    private final Context context;
    private List<? extends TimelineItem> items;
    private OnEntryClickListener listener;

    // Entries are numbered from 1 again after each date header.
    private int entryNumber = 1;

    public LandTimelineAdapter(Context context, List<? extends TimelineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        var item = items.get(position);

        // Any TimelineItem that is neither a header nor one of the two entry kinds throws, so a
        // new item kind must be mapped here before it can be shown.
        if (item instanceof TimelineItem.DateHeader) return HEADER;
        else if (item instanceof TimelineItem.EntryItem.ActivityEntry) return ENTRY;
        else if (item instanceof TimelineItem.EntryItem.NoteEntry) return ENTRY;
        else throw new NoWhenBranchMatchedException();
    }

    public void setListener(OnEntryClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<? extends TimelineItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return switch (viewType) {
            case HEADER -> new DateViewHolder(
                    ItemListHeaderDateBinding.inflate(LayoutInflater.from(this.context), parent, false)
            );
            default -> new EntryViewHolder(
                    ItemTorviRiaAllActivityChildBinding.inflate(LayoutInflater.from(this.context), parent, false)
            );
        };

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        var item = items.get(i);

        if (holder instanceof EntryViewHolder) {
            var binding = ((EntryViewHolder) holder).getBinding();

            String title = "";
            String description = "";

            if (item instanceof TimelineItem.EntryItem.ActivityEntry) {
                description = ((TimelineItem.EntryItem.ActivityEntry) item)
                        .getPayload().getNote();

                // The mapper may return null for a type it does not know, in which case no icon is
                // set below.
                var activityItem = ActivityTypeMapper.INSTANCE.map(((TimelineItem.EntryItem.ActivityEntry) item)
                        .getPayload().getType());

                final var padding = ResourceUtils.INSTANCE.dp(12);

                // Any Glide load still pending on this recycled view is cleared first, so a note
                // photo requested earlier cannot land over the activity icon. The 12 dp padding
                // insets the icon.
                Glide.with(this.context).clear(binding.image);
                binding.image.setPadding(padding, padding, padding, padding);

                if (activityItem != null) {
                    binding.image.setImageDrawable(
                            ResourceUtils.INSTANCE.getDrawable(
                                    context,
                                    activityItem.getIconRes()
                            )
                    );
                }

                title = "Aktivitas";
            } else if (item instanceof TimelineItem.EntryItem.NoteEntry) {
                // Only a note's first image is used. An empty image list yields an empty URL,
                // which selects the pencil drawable below.
                var imageUrl = ((TimelineItem.EntryItem.NoteEntry) item)
                        .getPayload().getImages().isEmpty() ?
                        "" :
                        CollectionsKt.first(((TimelineItem.EntryItem.NoteEntry) item)
                                .getPayload().getImages());

                title = "Catatan";

                description = ((TimelineItem.EntryItem.NoteEntry) item)
                        .getPayload().getNote();

                // Padding is reset to zero for photos and set back to 12 dp only for the fallback
                // icon, because a recycled view may carry either setting.
                binding.image.setPadding(0, 0, 0, 0);

                RequestBuilder<Drawable> requestBuilder;

                if (!imageUrl.isEmpty()) {
                    requestBuilder = Glide.with(this.context)
                            .load(imageUrl)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                } else {
                    final var padding = ResourceUtils.INSTANCE.dp(12);

                    binding.image.setPadding(padding, padding, padding, padding);
                    requestBuilder = Glide.with(this.context)
                            .load(R.drawable.ic_author_pencil);
                }

                // Both the photo and the fallback pencil icon are cropped to a circle.
                requestBuilder.circleCrop()
                        .into(binding.image);
            }

            final var finalDescription = description;
            final var finalTitle = title;

            // The lambda captures this item, so the tap reports the entry currently bound to the
            // row.
            binding.getRoot().setOnClickListener((view) -> {
                Logger.log("OnItemClickedAdapter: " + item);

                if (listener != null)
                    listener.onEntryClick(item);
            });

            // The number counts entries since the nearest header above this position, so the
            // first two entries after a header show #1 and #2 whatever the bind order.
            entryNumber = 1;
            // Example: for [header, note, activity, header, note], position 2 counts back past
            // position 1 and stops at the header at 0, giving #2. Position 4 stops at once at the
            // header at 3 and gives #1. With no header above, counting runs to index 0.
            for (int j = i - 1; j >= 0 && !(items.get(j) instanceof TimelineItem.DateHeader); j--)
                entryNumber++;
            binding.title.setText(finalTitle + " #" + entryNumber);
            binding.subtitle.setText(finalDescription);

            entryNumber ++;
        } else {
            ((DateViewHolder) holder).bind(((TimelineItem.DateHeader) item).getDate());
            entryNumber = 1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the entry row's binding so onBindViewHolder can reach its image, title and subtitle
     * views.
     */
    public final class EntryViewHolder extends RecyclerView.ViewHolder {
        public EntryViewHolder(ItemTorviRiaAllActivityChildBinding _binding) {
            super (_binding.getRoot());

            binding = _binding;
        }

        public ItemTorviRiaAllActivityChildBinding getBinding() {
            return binding;
        }

        private final ItemTorviRiaAllActivityChildBinding binding;
    }
}
