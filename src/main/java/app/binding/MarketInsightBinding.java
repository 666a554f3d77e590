/*
 * Gives typed access to a market insight section made of three insight cards, a data container, a
 * loading container and five text labels. Only bind is offered, so the layout must already be
 * inflated, for example as part of a larger screen, and its root passed in. bind resolves the
 * three card containers first and wraps each in its own InsightCardBinding. It then resolves the
 * remaining views in a fixed order. The first absent id stops the process and is reported by its
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class MarketInsightBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding over the layout_insight_in_one_city container. The card's own child views are
     * reached through this object rather than through fields of this class.
     */
    @NonNull
    public final InsightCardBinding insightInOneCity;

    @NonNull
    public final InsightCardBinding insightInOneProvince;

    @NonNull
    public final InsightCardBinding insightNational;

    /**
     * Both the data and the loading containers are required, so a layout that keeps only one of
     * them fails bind.
     */
    @NonNull
    public final LinearLayout llInsightMarketData;

    @NonNull
    public final LinearLayout llInsightMarketLoading;

    @NonNull
    public final TextView tvCityWithHighest;

    @NonNull
    public final TextView tvCityWithLowest;

    @NonNull
    public final TextView tvInsightInOneCity;

    @NonNull
    public final TextView tvInsightInOneProvince;

    @NonNull
    public final TextView tvInsightNational;

    /**
     * Reached only from bind once every lookup succeeded. The three card bindings and the five
     * TextViews share types, so the argument order must match the call at the end of bind.
     */
    private MarketInsightBinding(@NonNull RelativeLayout rootView,
                                 @NonNull InsightCardBinding insightInOneCity,
                                 @NonNull InsightCardBinding insightInOneProvince,
                                 @NonNull InsightCardBinding insightNational,
                                 @NonNull LinearLayout llInsightMarketData,
                                 @NonNull LinearLayout llInsightMarketLoading,
                                 @NonNull TextView tvCityWithHighest,
                                 @NonNull TextView tvCityWithLowest,
                                 @NonNull TextView tvInsightInOneCity,
                                 @NonNull TextView tvInsightInOneProvince,
                                 @NonNull TextView tvInsightNational) {
        this.rootView = rootView;
        this.insightInOneCity = insightInOneCity;
        this.insightInOneProvince = insightInOneProvince;
        this.insightNational = insightNational;
        this.llInsightMarketData = llInsightMarketData;
        this.llInsightMarketLoading = llInsightMarketLoading;
        this.tvCityWithHighest = tvCityWithHighest;
        this.tvCityWithLowest = tvCityWithLowest;
        this.tvInsightInOneCity = tvInsightInOneCity;
        this.tvInsightInOneProvince = tvInsightInOneProvince;
        this.tvInsightNational = tvInsightNational;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketInsightBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The three insight cards are bound to their own InsightCardBinding.
            id = R.id.layout_insight_in_one_city;
            View cityView = ViewLookup.findChildViewById(rootView, id);
            if (cityView == null) break missingId;
            // Reached only when cityView is non-null. If InsightCardBinding.bind throws, that
            // exception leaves this method directly, so the missingId path below is not used and
            // the error comes from the card instead.
            InsightCardBinding insightInOneCity = InsightCardBinding.bind(cityView);

            id = R.id.layout_insight_in_one_province;
            View provinceView = ViewLookup.findChildViewById(rootView, id);
            if (provinceView == null) break missingId;
            InsightCardBinding insightInOneProvince = InsightCardBinding.bind(provinceView);

            id = R.id.layout_insight_national;
            View nationalView = ViewLookup.findChildViewById(rootView, id);
            if (nationalView == null) break missingId;
            InsightCardBinding insightNational = InsightCardBinding.bind(nationalView);

            id = R.id.ll_insight_market_data;
            LinearLayout llData = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llData == null) break missingId;

            id = R.id.ll_insight_market_loading;
            LinearLayout llLoading = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llLoading == null) break missingId;

            id = R.id.tv_city_with_highest;
            TextView tvCityWithHighest = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvCityWithHighest == null) break missingId;

            id = R.id.tv_city_with_lowest;
            TextView tvCityWithLowest = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvCityWithLowest == null) break missingId;

            id = R.id.tv_insight_in_one_city;
            TextView tvInsightInOneCity = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvInsightInOneCity == null) break missingId;

            id = R.id.tv_insight_in_one_province;
            TextView tvInsightInOneProvince = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvInsightInOneProvince == null) break missingId;

            id = R.id.tv_insight_national;
            TextView tvInsightNational = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvInsightNational == null) break missingId;

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // lookups have already succeeded.
            return new MarketInsightBinding((RelativeLayout) rootView,
                    insightInOneCity,
                    insightInOneProvince,
                    insightNational,
                    llData,
                    llLoading,
                    tvCityWithHighest,
                    tvCityWithLowest,
                    tvInsightInOneCity,
                    tvInsightInOneProvince,
                    tvInsightNational);
        }
        // For example, if ll_insight_market_loading is the first missing view, id still holds that
        // id and the message ends in <package>:id/ll_insight_market_loading.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
