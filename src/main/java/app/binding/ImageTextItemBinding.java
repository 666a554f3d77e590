/*
 * Binds a row layout, item_common_image_text, made of an ImageView and a TextView under a
 * LinearLayout root. inflate builds it, and bind looks up iv_icon and then tv_text, throwing a
 * NullPointerException that names the first id that is missing. With attachToParent false, the row
 * gets the parent's layout params but is left for the caller to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ImageTextItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView text;

    private ImageTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
        @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the row root that bind casts. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_common_image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        // If both views are missing, the message names iv_icon, because it is checked first and id
        // still holds its value at the break.
        missingId: {
            id = R.id.iv_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException even though
            // both children were found.
            return new ImageTextItemBinding((LinearLayout) rootView, icon, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
