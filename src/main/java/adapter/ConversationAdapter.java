/*
 * Fills one reply row per conversation entry from a list the caller owns and keeps, plus the
 * thread's question, which only supplies a fallback plant id. Each bind writes the reply's name,
 * text, times and badges into a recycled TanggapanItemBinding, then shows or hides the disease
 * mention block. Both click handlers read their listener field at tap time, so the setters may be
 * called before or after rows are bound. Nothing here changes the list or calls a notify method,
 * so the caller must notify the adapter after editing the list.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;

import java.util.ArrayList;
import java.util.Locale;

import app.binding.TanggapanItemBinding;
import app.camera.viewfinder.DateFormatKt;

/**
 * The replies of a question thread, oldest first as the server sends them. The asker's own replies
 * carry the author mark. A reply that mentions a disease shows it, and a tap on it reports its
 * plant and disease through DiseaseLinkListener; the menu icon copies the reply.
 */
public final class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationHolder> {
    /**
     * Held to inflate rows and to give Glide and the date helpers a context.
     */
    private final Context context;
    private final ArrayList<MessagesResponse.MessagesResponseItem.Conversation> conversations;
    /**
     * Read only when a disease mention carries an empty plant id.
     */
    private final MessagesResponse.MessagesResponseItem.Question question;
    /**
     * Both listeners may stay null, and taps are then ignored.
     */
    private DiseaseLinkListener diseaseLinkListener;
    private ConversationActionListener actionListener;

    public ConversationAdapter(Context context,
                               ArrayList<MessagesResponse.MessagesResponseItem.Conversation> conversations,
                               MessagesResponse.MessagesResponseItem.Question question) {
        this.context = context;
        this.conversations = conversations;
        this.question = question;
    }

    public final void setDiseaseLinkListener(DiseaseLinkListener listener) {
        this.diseaseLinkListener = listener;
    }

    public final void setActionListener(ConversationActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public ConversationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(TanggapanItemBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(ConversationHolder holder, int position) {
        // Rows are recycled, so every view touched below is set on each bind, even the ones that
        // are always hidden, or a row would keep state from the reply it showed before.
        MessagesResponse.MessagesResponseItem.Conversation item = this.conversations.get(position);
        TanggapanItemBinding binding = holder.binding;
        // The same fields carry the same parts as in the community comment rows.
        binding.tvReplyComment.setText(item.getUserName());
        // An empty name leaves the avatar blank; any other name goes through initials for one or
        // two capitals.
        binding.tvAvatarName.setText(item.getUserName().isEmpty() ? "" : initials(item.getUserName()));
        // The reply text goes into tvDate, the relative time into tvReplyName, the clock time into
        // tvRunningTime and the short date into tvDash; the last three all come from
        // getAnsweredAt.
        binding.tvDate.setText(item.getAnswer());
        binding.tvReplyName.setText(DateFormatKt.timeAgo(this.context, item.getAnsweredAt()));
        binding.tvRunningTime.setText(DateFormatKt.formatTime(item.getAnsweredAt()));
        binding.tvDash.setText(DateFormatKt.formatShortDate(this.context, item.getAnsweredAt()));
        // Calling equals on the constant keeps a null user type from throwing; any type other than
        // exactly "user" hides the author mark.
        binding.llStatusAuthor.setVisibility("user".equals(item.getUserType()) ? View.VISIBLE : View.GONE);
        // Premium marks are hidden for every reply, whatever its data.
        binding.llStatusPremium.setVisibility(View.GONE);
        binding.ivStatusPremium.setVisibility(View.GONE);
        binding.ivToolbarComment.setVisibility(View.VISIBLE);
        // Each bind replaces the recycled row's old listener, so the copy action gets the reply
        // now bound to that row.
        binding.ivToolbarComment.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onCopyComment(view, item);
            }
        });

        MessagesResponse.MessagesResponseItem.Conversation.Payload payload = item.getPayload();
        // A null payload means no mention; the else branch must hide the block again because a
        // recycled row may have shown one.
        if (payload != null) {
            binding.itemMessageMentionDisease.getRoot().setVisibility(View.VISIBLE);
            binding.itemMessageMentionDisease.tvGeneralName.setText(payload.getDiseaseName());
            // circleCrop makes Glide draw the disease picture inside a circle.
            Glide.with(this.context).load(payload.getDiseaseImage()).circleCrop()
                    .into(binding.itemMessageMentionDisease.ivDisease);
            // A mention without its plant falls back to the question's plant.
            String plantId = payload.getPlantId().isEmpty() ? this.question.getPlant() : payload.getPlantId();
            // plantId and payload are captured at bind time, so a tap reports the mention as it
            // was when the row was bound.
            binding.itemMessageMentionDisease.getRoot().setOnClickListener(view -> {
                if (diseaseLinkListener != null) {
                    diseaseLinkListener.onDiseaseClick(plantId, payload.getDiseaseId());
                }
            });
        } else {
            binding.itemMessageMentionDisease.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * One word gives its first two letters ("budi" gives "BU"), two or more give the first letter
     * of each of the first two ("budi santoso" gives "BS").
     */
    private static String initials(String name) {
        // Trimming first stops leading spaces from making an empty first word; for example "  siti
        // nur aini " splits into three words and gives "SN".
        String[] words = name.trim().split("\\s+");
        // Math.min keeps a one-letter word from overrunning, so the name "a" gives "A".
        String first = words[0].substring(0, Math.min(2, words[0].length()));
        // Locale.ROOT keeps the uppercasing the same under every device locale, so a Turkish
        // setting does not change how "i" is capitalised.
        return (words.length < 2 ? first : words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase(Locale.ROOT);
    }

    @Override
    public int getItemCount() {
        return this.conversations.size();
    }

    /**
     * Gets the plant id after the question fallback has been applied, together with the mention's
     * disease id.
     */
    public interface DiseaseLinkListener {
        void onDiseaseClick(String plantId, String diseaseId);
    }

    public interface ConversationActionListener {
        /**
         * Receives the tapped menu icon view and the reply bound to that row.
         */
        void onCopyComment(View view, MessagesResponse.MessagesResponseItem.Conversation conversation);
    }

    public static final class ConversationHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that binds reach the row's views without findViewById.
         */
        final TanggapanItemBinding binding;

        public ConversationHolder(TanggapanItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
