/*
 * Binds one item_tania_point_recent_activity card, a CardView root holding an image and three text
 * views, to a typed holder. inflate creates the card, attaches it to parent only when asked, and
 * passes it to bind, which checks five ids in order and throws a NullPointerException naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class ItemTaniaPointRecentActivityBinding {
    private final CardView rootView;

    public final ImageView ivImage;
    public final TextView tvPoint;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * llContent is verified by bind but not stored; only the image and three text views are
     * exposed.
     */
    private ItemTaniaPointRecentActivityBinding(
        CardView rootView,
        ImageView ivImage,
        LinearLayout llContent,
        TextView tvPoint,
        TextView tvSubtitle,
        TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvPoint = tvPoint;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemTaniaPointRecentActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the CardView itself is returned for bind; parent, if given,
        // only supplies its layout params here.
        View root = inflater.inflate(R.layout.item_tania_point_recent_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTaniaPointRecentActivityBinding bind(View rootView) {
        int id;
        missingId: {
        id = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivImage == null) {
            break missingId;
        }

        id = R.id.ll_content;
        LinearLayout llContent = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llContent == null) {
            break missingId;
        }

        id = R.id.tv_point;
        TextView tvPoint = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvPoint == null) {
            break missingId;
        }

        id = R.id.tv_subtitle;
        TextView tvSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // Casting the root to CardView happens after every child is found, so a different root
        // class throws ClassCastException here.
        return new ItemTaniaPointRecentActivityBinding((CardView) rootView, ivImage, llContent, tvPoint, tvSubtitle,
                tvTitle);
        }
        // Only reached via break; with tv_point and tv_title both absent the message names
        // tv_point, the earlier check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
