/*
 * Binds the views of one latest-notes list item, an image with a title and a subtitle, to typed
 * fields. inflate creates the item layout and hands its root to bind. bind checks the three
 * children in order and throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class LatestNotesItemBinding {
    /**
     * Item root. bind casts its argument to RelativeLayout, so the layout root must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LatestNotesItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView ivImage,
                                   @NonNull TextView tvSubtitle,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LatestNotesItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // false makes inflate return the item root instead of the parent. A manual addView follows
        // only when attachToParent is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.item_land_management_latest_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LatestNotesItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id set to the lookup that just failed, so the message below names the
        // exact view that was missing.
        missingId:
        {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.tv_subtitle;
            TextView tvSubtitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new LatestNotesItemBinding((RelativeLayout) rootView, ivImage, tvSubtitle, tvTitle);
        }
        // If tv_subtitle is the first missing view, the message ends in <package>:id/tv_subtitle,
        // and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
