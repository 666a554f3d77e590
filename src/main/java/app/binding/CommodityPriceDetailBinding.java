/*
 * Gives a fragment typed access to the fragment_commodity_price_detail layout: a LineChart with a
 * row of period buttons and a progress bar, price text views, and several insight sections.
 * inflate builds the tree and hands the root to bind. bind looks up 27 required ids in a fixed
 * order and casts each found view. For four included sub-layouts it wraps the found view in that
 * sub-layout's own binding class. The result is either a fully populated instance or a
 * NullPointerException naming the first id that could not be found; no partial instance is
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class CommodityPriceDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivHelpMarketRange;

    @NonNull
    public final ImageView ivInsightDropdownFarmer;

    @NonNull
    public final ImageView ivInsightDropdownMarket;

    @NonNull
    public final ImageView ivInsightMarketPremiumSign;

    /**
     * Built by LayoutInsightFarmerBinding.bind from the view with id layout_insight_farmer, so
     * views inside that included layout are reached through this object.
     */
    @NonNull
    public final LayoutInsightFarmerBinding layoutInsightFarmer;

    @NonNull
    public final MarketInsightBinding layoutInsightMarket;

    /**
     * Built by SubscribeButtonBinding.bind from the view with id layout_insight_market_nonSubs.
     */
    @NonNull
    public final SubscribeButtonBinding layoutInsightMarketNonSubs;

    /**
     * Built by ChartLockedBinding.bind, so it exposes the btn_subs_premium button found under the
     * layout_market_chart_locked view.
     */
    @NonNull
    public final ChartLockedBinding layoutMarketChartLocked;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout llChartTimeTabs;

    @NonNull
    public final LinearLayout llInsightFarmer;

    /**
     * Bound from ll_insight_market and cast to RelativeLayout, so the layout must put that id on a
     * RelativeLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout llInsightMarket;

    @NonNull
    public final ProgressBar progressChart;

    @NonNull
    public final RelativeLayout rlInsightMarketContainer;

    @NonNull
    public final TextView tvCommodityPlantPrice;

    @NonNull
    public final TextView tvCommodityPlantPriceDifferent;

    @NonNull
    public final TextView tvInsightDesc;

    @NonNull
    public final TextView tvInsightFarmer;

    /**
     * Declared as a plain View with no cast in bind, so any view class may carry
     * view_market_indicator.
     */
    @NonNull
    public final View viewMarketIndicator;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Many parameters
     * share a type (five MaterialButtons, five ImageViews, six TextViews), so argument order in
     * bind's final call is the only thing tying each view to its field. A swap would still
     * compile.
     */
    private CommodityPriceDetailBinding(@NonNull LinearLayout rootView,
        @NonNull MaterialButton btnMarket3Month, @NonNull MaterialButton btnMarketAll,
        @NonNull MaterialButton btnMarketMonthly, @NonNull MaterialButton btnMarketWeekly,
        @NonNull MaterialButton btnMarketYearly, @NonNull ImageView ivHelpMarketRange,
        @NonNull ImageView ivInsightDropdownFarmer, @NonNull ImageView ivInsightDropdownMarket,
        @NonNull ImageView ivInsightMarketPremiumSign, @NonNull ImageView ivInsightMarketSign,
        @NonNull LayoutInsightFarmerBinding layoutInsightFarmer,
        @NonNull MarketInsightBinding layoutInsightMarket,
        @NonNull SubscribeButtonBinding layoutInsightMarketNonSubs,
        @NonNull ChartLockedBinding layoutMarketChartLocked,
        @NonNull LineChart lineChart, @NonNull LinearLayout llChartTimeTabs,
        @NonNull LinearLayout llInsightFarmer, @NonNull LinearLayout llInsightFarmerParent,
        @NonNull RelativeLayout llInsightMarket, @NonNull ProgressBar progressChart,
        @NonNull RelativeLayout rlInsightMarketContainer,
        @NonNull TextView tvCommodityPlantPrice,
        @NonNull TextView tvCommodityPlantPriceDifferent, @NonNull TextView tvInsightDesc,
        @NonNull TextView tvInsightFarmer, @NonNull TextView tvInsightPrice,
        @NonNull View viewMarketIndicator) {
        this.rootView = rootView;
        this.ivHelpMarketRange = ivHelpMarketRange;
        this.ivInsightDropdownFarmer = ivInsightDropdownFarmer;
        this.ivInsightDropdownMarket = ivInsightDropdownMarket;
        this.ivInsightMarketPremiumSign = ivInsightMarketPremiumSign;
        this.layoutInsightFarmer = layoutInsightFarmer;
        this.layoutInsightMarket = layoutInsightMarket;
        this.layoutInsightMarketNonSubs = layoutInsightMarketNonSubs;
        this.layoutMarketChartLocked = layoutMarketChartLocked;
        this.lineChart = lineChart;
        this.llChartTimeTabs = llChartTimeTabs;
        this.llInsightFarmer = llInsightFarmer;
        this.llInsightMarket = llInsightMarket;
        this.progressChart = progressChart;
        this.rlInsightMarketContainer = rlInsightMarketContainer;
        this.tvCommodityPlantPrice = tvCommodityPlantPrice;
        this.tvCommodityPlantPriceDifferent = tvCommodityPlantPriceDifferent;
        this.tvInsightDesc = tvInsightDesc;
        this.tvInsightFarmer = tvInsightFarmer;
        this.viewMarketIndicator = viewMarketIndicator;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommodityPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root that bind expects rather
        // than the parent. The parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_commodity_price_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommodityPriceDetailBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight past the return to the throw below. id
        // always holds the id of the lookup that failed. For example, if btn_market_all and
        // tv_insight_desc are both missing, the message names btn_market_all, because it is
        // checked earlier.
        missingId: {
            // The period buttons are checked first, so a missing button is reported before any
            // problem elsewhere in the layout.
            id = R.id.btn_market_3_month;
            MaterialButton btnMarket3Month = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMarket3Month == null) {
                break missingId;
            }

            id = R.id.btn_market_all;
            MaterialButton btnMarketAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMarketAll == null) {
                break missingId;
            }

            id = R.id.btn_market_monthly;
            MaterialButton btnMarketMonthly = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMarketMonthly == null) {
                break missingId;
            }

            id = R.id.btn_market_weekly;
            MaterialButton btnMarketWeekly = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMarketWeekly == null) {
                break missingId;
            }

            id = R.id.btn_market_yearly;
            MaterialButton btnMarketYearly = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnMarketYearly == null) {
                break missingId;
            }

            // Each lookup searches the descendants of rootView, not only its direct children. Only
            // the presence of the id below the root matters, not how deeply it is nested.
            id = R.id.iv_help_market_range;
            ImageView ivHelpMarketRange = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHelpMarketRange == null) {
                break missingId;
            }

            id = R.id.iv_insight_dropdown_farmer;
            ImageView ivInsightDropdownFarmer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsightDropdownFarmer == null) {
                break missingId;
            }

            id = R.id.iv_insight_dropdown_market;
            ImageView ivInsightDropdownMarket = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsightDropdownMarket == null) {
                break missingId;
            }

            id = R.id.iv_insight_market_premium_sign;
            ImageView ivInsightMarketPremiumSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsightMarketPremiumSign == null) {
                break missingId;
            }

            id = R.id.iv_insight_market_sign;
            ImageView ivInsightMarketSign = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivInsightMarketSign == null) {
                break missingId;
            }

            // Included layouts are found as plain Views and then handed to their own binding's
            // bind. That nested bind runs right away, before later ids here are checked, and sees
            // only the subtree under this view.
            id = R.id.layout_insight_farmer;
            View layoutInsightFarmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsightFarmer == null) {
                break missingId;
            }
            LayoutInsightFarmerBinding binding_layoutInsightFarmer = LayoutInsightFarmerBinding.bind(layoutInsightFarmer);

            id = R.id.layout_insight_market;
            View layoutInsightMarket = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsightMarket == null) {
                break missingId;
            }
            MarketInsightBinding binding_layoutInsightMarket = MarketInsightBinding.bind(layoutInsightMarket);

            id = R.id.layout_insight_market_nonSubs;
            View layoutInsightMarketNonSubs = ViewBindings.findChildViewById(rootView, id);
            if (layoutInsightMarketNonSubs == null) {
                break missingId;
            }
            SubscribeButtonBinding binding_layoutInsightMarketNonSubs = SubscribeButtonBinding.bind(layoutInsightMarketNonSubs);

            // ChartLockedBinding.bind casts this view to LinearLayout and requires
            // btn_subs_premium below it. If that fails, the exception names btn_subs_premium, not
            // layout_market_chart_locked.
            id = R.id.layout_market_chart_locked;
            View layoutMarketChartLocked = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarketChartLocked == null) {
                break missingId;
            }
            ChartLockedBinding binding_layoutMarketChartLocked = ChartLockedBinding.bind(layoutMarketChartLocked);

            // The cast requires the layout to declare this id on the LineChart class itself or a
            // subclass.
            id = R.id.lineChart;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.ll_chart_time_tabs;
            LinearLayout llChartTimeTabs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChartTimeTabs == null) {
                break missingId;
            }

            id = R.id.ll_insight_farmer;
            LinearLayout llInsightFarmer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInsightFarmer == null) {
                break missingId;
            }

            // ll_insight_farmer_parent is required like every other id here: if it is missing,
            // bind throws even though no public field refers to it.
            id = R.id.ll_insight_farmer_parent;
            LinearLayout llInsightFarmerParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInsightFarmerParent == null) {
                break missingId;
            }

            id = R.id.ll_insight_market;
            RelativeLayout llInsightMarket = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInsightMarket == null) {
                break missingId;
            }

            // Found like the other views; whether it is shown or hidden is left to the caller.
            id = R.id.progress_chart;
            ProgressBar progressChart = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressChart == null) {
                break missingId;
            }

            id = R.id.rl_insight_market_container;
            RelativeLayout rlInsightMarketContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlInsightMarketContainer == null) {
                break missingId;
            }

            id = R.id.tv_commodity_plant_price;
            TextView tvCommodityPlantPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityPlantPrice == null) {
                break missingId;
            }

            id = R.id.tv_commodity_plant_price_different;
            TextView tvCommodityPlantPriceDifferent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommodityPlantPriceDifferent == null) {
                break missingId;
            }

            id = R.id.tv_insight_desc;
            TextView tvInsightDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsightDesc == null) {
                break missingId;
            }

            id = R.id.tv_insight_farmer;
            TextView tvInsightFarmer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsightFarmer == null) {
                break missingId;
            }

            id = R.id.tv_insight_price;
            TextView tvInsightPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInsightPrice == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all 27 views and the four nested
            // bindings were resolved.
            id = R.id.view_market_indicator;
            View viewMarketIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewMarketIndicator == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed. Arguments must follow the
            // constructor's parameter order exactly.
            return new CommodityPriceDetailBinding((LinearLayout) rootView, btnMarket3Month,
                btnMarketAll, btnMarketMonthly, btnMarketWeekly, btnMarketYearly,
                ivHelpMarketRange, ivInsightDropdownFarmer,
                ivInsightDropdownMarket, ivInsightMarketPremiumSign, ivInsightMarketSign,
                binding_layoutInsightFarmer, binding_layoutInsightMarket,
                binding_layoutInsightMarketNonSubs, binding_layoutMarketChartLocked, lineChart,
                llChartTimeTabs, llInsightFarmer, llInsightFarmerParent, llInsightMarket,
                progressChart, rlInsightMarketContainer, tvCommodityPlantPrice,
                tvCommodityPlantPriceDifferent, tvInsightDesc, tvInsightFarmer, tvInsightPrice,
                viewMarketIndicator);
        }
        // Reached only through a break, with id naming the first absent view; getResourceName
        // gives its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
