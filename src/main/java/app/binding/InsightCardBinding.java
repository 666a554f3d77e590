package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnovel.drtania.R;

import views.ViewLookup;

/**
 * Binds layout_insight_card, one price range of the market insight (city, province or national):
 * its lowest and highest price. There is no inflate; the card comes in through an include.
 */
public final class InsightCardBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView max;

    @NonNull
    public final TextView min;

    private InsightCardBinding(@NonNull LinearLayout rootView, @NonNull TextView max, @NonNull TextView min) {
        this.rootView = rootView;
        this.max = max;
        this.min = min;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsightCardBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_max;
            TextView max = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (max == null) break missingId;

            id = R.id.tv_min;
            TextView min = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (min == null) break missingId;

            return new InsightCardBinding((LinearLayout) rootView, max, min);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
