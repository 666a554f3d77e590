/*
 * Binds one role choice row: a RelativeLayout root holding a check icon, an image inside its own
 * container, and the role text. inflate inflates the role item layout without attaching, adds it
 * to parent if asked, and then calls bind. bind checks the four children in order and throws a
 * NullPointerException naming the first one absent; the row is built only after all four are
 * found.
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

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class RoleItemBinding {
    private final RelativeLayout rootView;


    public final ImageView checkedIcon;


    public final ImageView image;


    public final TextView roleText;

    /**
     * Only bind calls this, after the null checks, so the stored fields are never null.
     */
    private RoleItemBinding(RelativeLayout rootView, ImageView ivChecked, ImageView ivImage,
            RelativeLayout rlImageContainer, TextView tvRole) {
        this.rootView = rootView;
        this.checkedIcon = ivChecked;
        this.image = ivImage;
        this.roleText = tvRole;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RoleItemBinding bind(@NonNull View rootView) {
        // Every break leaves id set to the view that could not be found.
        int id;
        // Each step sets id before its lookup, so a break carries the id of the view that was not
        // found.
        missingId: {
            id = R.id.iv_checked;
            ImageView ivChecked = ViewFinder.findView(rootView, R.id.iv_checked);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewFinder.findView(rootView, R.id.iv_image);
            if (ivImage == null) {
                break missingId;
            }

            // The image container must be present too, or binding stops here with its id.
            id = R.id.rl_image_container;
            RelativeLayout rlImageContainer = ViewFinder.findView(rootView, R.id.rl_image_container);
            if (rlImageContainer == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = ViewFinder.findView(rootView, R.id.tv_role);
            if (tvRole == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new RoleItemBinding((RelativeLayout) rootView, ivChecked, ivImage,
                    rlImageContainer, tvRole);
        }
        // For example, if only tv_role is absent, the three earlier checks have passed and id
        // holds R.id.tv_role, so its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps parent only as the source of layout parameters. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_register_role, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
