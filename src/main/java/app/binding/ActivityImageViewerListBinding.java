/*
 * Gives typed access to a close icon, a download icon and an image RecyclerView inside a layout
 * rooted in a ConstraintLayout. inflate builds the tree from the layout resource, adds it to a
 * parent only when asked, and passes the root to bind. bind finds the three children by id in
 * order and returns a binding only when all exist; otherwise it throws NullPointerException naming
 * the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityImageViewerListBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final ImageView ivDownload;

    public final RecyclerView rvImages;

    private ActivityImageViewerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivDownload,
            @NonNull RecyclerView rvImages) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivDownload = ivDownload;
        this.rvImages = rvImages;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageViewerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, so no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageViewerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_image_viewer_list, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException
            // before bind.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageViewerListBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            // ivClose is checked first, so with several views absent iv_close is the one named in
            // the error.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs after the three lookups, so a wrong root type throws
            // ClassCastException only once all children were found.
            return new ActivityImageViewerListBinding((ConstraintLayout) rootView, ivClose,
                    ivDownload, rvImages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
