/*
 * Wraps an item layout whose root is a CardView holding an image, a text view and a LinearLayout.
 * inflate builds the view and hands it to bind, which resolves the three child ids in order and
 * throws naming the first missing one. Only the image and the text are exposed as fields; the root
 * is returned by getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class CommonImageTextItemBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvText;

    /**
     * rootView and rootView2 are the same CardView object passed twice, and only the first is
     * stored. llContent is checked by bind but not kept.
     */
    private CommonImageTextItemBinding(@NonNull CardView rootView, @NonNull CardView rootView2,
                                       @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvText = tvText;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached. Attaching, when requested, happens afterwards
        // through parent.addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_common_image_text_radius_5dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonImageTextItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not a CardView therefore fails with
            // a ClassCastException before any id is checked, rather than with the missing-view
            // exception.
            CardView rootView2 = (CardView) rootView;
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new CommonImageTextItemBinding((CardView) rootView, rootView2, ivImage, llContent, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
