/*
 * Gives typed access to the icon, date and subtitle views of one inflated activity row. inflate
 * builds the row from item_activity and passes it to bind. bind looks up the three children
 * through ViewLookup in a fixed order and stops at the first one missing, throwing with that id's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnovel.drtania.R;

import views.ViewLookup;

/**
 * Binds one row of a land's latest activities (item_activity): the activity's icon, its date and
 * its kind.
 */
public final class ItemActivityBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView subtitle;

    private ItemActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
                                @NonNull TextView date, @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.image = image;
        this.date = date;
        this.subtitle = subtitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent receives addView when attachToParent is true, so it must then be non-null.
        View root = inflater.inflate(R.layout.item_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.image;
            // The lookup result is cast to the expected widget type; a null result jumps past the
            // return to the throw.
            ImageView image = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = R.id.date;
            TextView date = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (date == null) break missingId;

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            // The root is cast to LinearLayout, so the layout's root must be one.
            return new ItemActivityBinding((LinearLayout) rootView, image, date, subtitle);
        }
        // id holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
