/*
 * Checks that a CardView-rooted layout contains two LinearLayouts and a separator view, and
 * exposes only the two LinearLayouts. Only bind is offered, with no inflate and no getRoot, so the
 * caller must already have the inflated view and keep its own reference to it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class GiftRewardBinding {
    public final LinearLayout llGift;

    public final LinearLayout llReward;

    /**
     * The root and viewSeparator are received but not kept; after construction only llGift and
     * llReward are reachable.
     */
    private GiftRewardBinding(@NonNull CardView rootView, @NonNull LinearLayout llGift,
            @NonNull LinearLayout llReward, @NonNull View viewSeparator) {
        this.llGift = llGift;
        this.llReward = llReward;
    }

    @NonNull
    public static GiftRewardBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            id = R.id.ll_gift;
            LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            LinearLayout llReward = ViewBindings.findChildViewById(rootView, id);
            if (llReward == null) {
                break missingId;
            }

            id = R.id.view_separator;
            View viewSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparator == null) {
                break missingId;
            }

            // Casting to CardView here means bind also fails, with ClassCastException, if the
            // given root is of another type.
            return new GiftRewardBinding((CardView) rootView, llGift, llReward, viewSeparator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
