/*
 * Binds the one required button of a chart-locked layout. There is no inflate, so the root must
 * come from elsewhere; CommodityPriceDetailBinding.bind passes in the view it finds under
 * layout_market_chart_locked.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class ChartLockedBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSubsPremium;

    private ChartLockedBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialButton btnSubsPremium) {
        this.rootView = rootView;
        this.btnSubsPremium = btnSubsPremium;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartLockedBinding bind(@NonNull View rootView) {
        int id;
        // If btn_subs_premium is absent, the block is left and the method throws naming that id,
        // which also aborts the enclosing bind that called this one.
        missingId: {
            id = R.id.btn_subs_premium;
            MaterialButton btnSubsPremium = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnSubsPremium == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException even though
            // the button was found.
            return new ChartLockedBinding((LinearLayout) rootView, btnSubsPremium);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
