/*
 * Renders a list of expert questions as rows: onCreateViewHolder inflates one
 * MessageListItemBinding per holder, and onBindViewHolder fills it from the item at that position
 * and its nested question, using showSeverity for the badge and initials for the avatar text. The
 * context, the response and the isHistory flag are fixed at construction and decide which
 * timestamp drives the running time and whether the unread tint can appear. The click listener is
 * the only state that can change later; rows read it when tapped, so it can be set before or after
 * binding.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.AmountType;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;

import java.util.Locale;

import app.binding.MessageListItemBinding;
import app.camera.viewfinder.DateFormatKt;

/**
 * One row per question to the experts: asker, plant, severity, description, first photo and times.
 * In the inbox (isHistory false) a question the user has not opened since its last reply is
 * tinted; in the history the running time counts from the close.
 */
public final class MessageHistoryAdapter extends RecyclerView.Adapter<MessageHistoryAdapter.MessageViewHolder> {
    private final Context context;
    private final MessagesResponse messages;
    private final boolean isHistory;
    /**
     * Null until setOnItemClickListener is called; until then, taps on rows do nothing.
     */
    private OnItemClickListener listener;

    /**
     * The response is held by reference and read on every bind and count, so edits to it show only
     * after the adapter is notified.
     */
    public MessageHistoryAdapter(Context context, MessagesResponse messages, boolean isHistory) {
        this.context = context;
        this.messages = messages;
        this.isHistory = isHistory;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new MessageViewHolder(MessageListItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        // position comes from RecyclerView and lies between 0 and getItemCount() - 1.
        MessagesResponse.MessagesResponseItem item = this.messages.get(position);
        MessagesResponse.MessagesResponseItem.Question question = item.getQuestion();
        MessageListItemBinding binding = holder.binding;

        // A null user name is treated as empty, and initials is called only on a non-empty name,
        // so a nameless asker gets blank name and avatar text.
        String name = item.getUserName() == null ? "" : item.getUserName();
        binding.tvNamaPenanya.setText(name);
        binding.tvNamaAvatarPenanya.setText(name.isEmpty() ? "" : initials(name));
        binding.tvDescription.setText(question.getDescription());
        binding.tvDatePenanya.setText(DateFormatKt.formatShortDate(this.context, item.getAskedAt()));
        binding.tvTime.setText(DateFormatKt.formatTime(item.getAskedAt()));
        // Inbox rows count from the last update and history rows from the close; 0 is treated as
        // unset and leaves the running time blank instead of formatting time zero.
        long since = this.isHistory ? item.getClosedAt() : item.getUpdatedAt();
        binding.tvRunningTime.setText(since != 0L ? DateFormatKt.timeAgo(this.context, since) : "");

        PlantType plant = PlantType.fromValue(question.getPlant());
        // Each branch sets visibility explicitly because holders are recycled; a row without a
        // plant would otherwise keep the fruit block of the row bound before it. A plant value
        // that fromValue does not recognise gives null and hides the block.
        if (plant != null) {
            binding.linlayFruit.setVisibility(View.VISIBLE);
            binding.ivIconFruit.setImageResource(plant.getIconRes());
            binding.tvFruitName.setText(plant.getLabel());
        } else {
            binding.linlayFruit.setVisibility(View.GONE);
        }

        // -1 (and any value outside AmountType) means no severity.
        int severity = question.getSeverity();
        // Compared with the AmountType values one by one; for example, a severity equal to
        // TIPE_BANYAK's value gives the yellow circle, yellow text and the banyak string.
        if (severity == AmountType.TIPE_SEDIKIT.getValue()) {
            showSeverity(binding, R.drawable.circle_purple, R.color.severity_purple, R.string.message_severity_sedikit);
        } else if (severity == AmountType.TIPE_BANYAK.getValue()) {
            showSeverity(binding, R.drawable.circle_yellow, R.color.severity_yellow, R.string.message_severity_banyak);
        } else if (severity == AmountType.TIPE_SELURUHNYA.getValue()) {
            showSeverity(binding, R.drawable.circle_red, R.color.severity_red, R.string.message_severity_seluruhnya);
        } else {
            binding.linlaySeverity.setVisibility(View.GONE);
        }

        // Only the first image is shown, and if loading fails Glide shows the silverstrong colour
        // instead. The list is read without a null check, so an empty list is how a question says
        // it has no photo.
        if (!question.getImages().isEmpty()) {
            binding.ivQuestion.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(question.getImages().get(0)).error(R.color.silverstrong).into(binding.ivQuestion);
        } else {
            binding.ivQuestion.setVisibility(View.GONE);
        }

        boolean unread = !this.isHistory && !item.getOpenByUser();
        // Read and history rows are reset to transparent so a recycled holder does not keep the
        // green tint of an earlier unread row.
        binding.getRoot().setBackgroundColor(unread ? ContextCompat.getColor(this.context, R.color.green_transparant) : Color.TRANSPARENT);
        binding.getRoot().setOnClickListener(view -> {
            if (listener != null) {
                // The position is read when the row is tapped because the row may have moved since
                // binding, while item is the one captured at bind time; after a removal the
                // position can be RecyclerView.NO_POSITION.
                listener.onItemClick(holder.getBindingAdapterPosition(), item);
            }
        });
    }

    /**
     * Shows the severity block and sets its icon, text colour and label together; circle and text
     * are resource ids, and color is a colour resource resolved through the context.
     */
    private void showSeverity(MessageListItemBinding binding, int circle, int color, int text) {
        binding.linlaySeverity.setVisibility(View.VISIBLE);
        binding.ivSeverity.setImageResource(circle);
        binding.tvSeverity.setTextColor(ContextCompat.getColor(this.context, color));
        binding.tvSeverity.setText(text);
    }

    /**
     * One word gives its first two letters ("budi" gives "BU"), two or more give the first letter
     * of each of the first two ("budi santoso" gives "BS").
     */
    private static String initials(String name) {
        // Trimming first and then splitting on runs of whitespace means "  ani   putri " gives the
        // words ani and putri and so "AP"; a single letter such as "a" gives "A" because of the
        // Math.min.
        String[] words = name.trim().split("\\s+");
        String first = words[0].substring(0, Math.min(2, words[0].length()));
        // Locale.ROOT keeps the upper-casing the same whatever the device locale, so a letter such
        // as i is not changed into a locale-specific form.
        return (words.length < 2 ? first : words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MessagesResponse.MessagesResponseItem item);
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Inflated once in onCreateViewHolder and reused for every item this holder is bound to.
         */
        final MessageListItemBinding binding;

        public MessageViewHolder(MessageListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
