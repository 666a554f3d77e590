/*
 * Binds a timeline row layout, item_land_management_spraying_timeline, with a RelativeLayout root
 * and one required ImageView with id iv_line. inflate builds the row and bind resolves the image.
 * If the image is absent, bind throws a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class SprayingTimelineItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView lineImage;

    private SprayingTimelineItemBinding(@NonNull RelativeLayout rootView,
        @NonNull ImageView lineImage) {
        this.rootView = rootView;
        this.lineImage = lineImage;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SprayingTimelineItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RelativeLayout root, not the parent.
        // When attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_land_management_spraying_timeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SprayingTimelineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_line is the only required child, so it is the only id the exception can ever
            // name.
            id = R.id.iv_line;
            ImageView lineImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lineImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or a subclass, or this cast throws
            // ClassCastException.
            return new SprayingTimelineItemBinding((RelativeLayout) rootView, lineImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
