/*
 * Binds a RelativeLayout root that must contain a RecyclerView with id recyclerViewMessage,
 * throwing with that id's resource name when it is absent. With only one required view, the check
 * throws directly and needs no labelled block.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class MessageListBinding {
    /**
     * Public here rather than behind getRoot; it holds the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView messageList;

    private MessageListBinding(@NonNull RelativeLayout layout,
                               @NonNull RecyclerView messageList, @NonNull RelativeLayout rootView) {
        this.rootView = rootView;
        this.messageList = messageList;
    }

    @NonNull
    public static MessageListBinding bind(@NonNull View rootView) {
        int id = R.id.recyclerViewMessage;
        RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
        if (messageList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException for any other type of root.
        RelativeLayout rootView2 = (RelativeLayout) rootView;
        return new MessageListBinding(rootView2, messageList, rootView2);
    }

}
