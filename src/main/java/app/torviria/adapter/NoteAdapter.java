/*
 * Shows recent note records as rows with a thumbnail, a time stamp in Western Indonesia time and
 * the note text. setNotes swaps the backing list and triggers a full rebind. Each view holder
 * binds one record and forwards taps to an optional listener.
 */
package app.torviria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.torviria.response.RenviVioResponse.Record;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.binding.LatestNotesItemBinding;

import app.photo.ResourceUtils;
import kotlin.collections.CollectionsKt;

public final class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.NoteViewHolder> {
    public interface OnNoteClickListener {
        void onNoteClick(Record creativeProject);
    }

    private final Context context;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null; replace it
     * through setNotes so the view is refreshed.
     */
    private List<Record> notes;
    private OnNoteClickListener listener;

    public NoteAdapter(Context context, List<Record> items) {
        this.context = context;
        this.notes = items;
    }

    public void setNotes(List<Record> items) {
        this.notes = items;
        notifyDataSetChanged();
    }

    public void setListener(OnNoteClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LatestNotesItemBinding binding = LatestNotesItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new NoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        holder.bind(this.notes.get(position));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        private final LatestNotesItemBinding binding;

        public NoteViewHolder(@NonNull LatestNotesItemBinding _binding) {
            super(_binding.getRoot());

            this.binding = _binding;
        }

        public void bind(Record item) {
            var binding = this.binding;

            // Clears any Glide load on the recycled image view first, so an image requested for an
            // earlier record cannot replace this record's picture.
            Glide.with(context).clear(binding.ivImage);
            // A note with no images shows the secondary colour resource as a plain drawable
            // instead of a photo.
            if (item.getImages().isEmpty())
                binding.ivImage.setImageDrawable(
                        ResourceUtils.INSTANCE.getDrawable(
                                context,
                                R.color.secondaryColor
                        )
                );
            else
                Glide.with(context)
                    .load(CollectionsKt.first(item.getImages()))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivImage);

            // The timestamp is read as milliseconds since the epoch, which is what Date expects.
            var date = new Date(item.getTimestamp());

            var sdfTime = new SimpleDateFormat("HH:mm");
            var sdfDate = new SimpleDateFormat("dd MMMM yyyy");
            // Both formatters are pinned to Asia/Jakarta (UTC+7) so the printed time matches the "
            // WIB" suffix whatever the device zone. For example, a timestamp at 00:30 UTC prints
            // 07:30.
            var wib = TimeZone.getTimeZone("Asia/Jakarta");
            sdfTime.setTimeZone(wib);
            sdfDate.setTimeZone(wib);

            var time = sdfTime.format(date);
            var d = sdfDate.format(date);

            // Today means the same "dd MMMM yyyy" string in the device's default locale and the
            // Western Indonesia time zone.
            var now = sdfDate.format(new Date());
            var today = now.equals(d);

            // A note from today reads like "Hari ini, 07:30 WIB", while an older note puts the
            // full day string before the time.
            var dateText = today ?
                    ("Hari ini, " + time) :
                    (d + ", " + time);

            binding.tvTitle.setText(dateText + " WIB");
            binding.tvSubtitle.setText(item.getNote());

            // The listener is replaced on every bind so a recycled row reports the record it
            // currently shows.
            binding.getRoot().setOnClickListener((view) -> {
                if (listener != null) listener.onNoteClick(item);
            });
        }
    }
}
