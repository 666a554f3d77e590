/*
 * Wraps a yes/no dialog layout whose root is a CardView, exposing two MaterialButtons and two
 * TextViews. Only the three-argument inflate exists, so callers choose the parent and whether to
 * attach; it inflates the layout resource and passes the root to bind, which finds the four
 * children by id and throws NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class DialogCommonYesNoBinding {
    private final CardView rootView;

    /**
     * btnNegative and btnPositive must be MaterialButtons in the layout; the typed assignments in
     * bind throw ClassCastException otherwise.
     */
    public final MaterialButton btnNegative;

    public final MaterialButton btnPositive;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    private DialogCommonYesNoBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonYesNoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false gives the root layout params from that
        // parent, and the separate addView below keeps the return value the dialog root.
        View root = inflater.inflate(R.layout.dialog_common_yes_no, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonYesNoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.btn_negative;
            MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
            if (btnNegative == null) {
                break missingId;
            }

            id = R.id.btn_positive;
            MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
            if (btnPositive == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with all four views found; the CardView cast then requires the inflated
            // root to be a CardView.
            return new DialogCommonYesNoBinding((CardView) rootView, btnNegative, btnPositive,
                    tvSubtitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
