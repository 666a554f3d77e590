/*
 * Holds typed references to the views of one screen whose layout root is a CoordinatorLayout, so
 * callers read fields instead of searching the tree each time. Both inflate overloads end in bind:
 * the longer one builds the tree from the layout resource, adds it to a parent when asked, and
 * hands the root on. bind looks up every required child by id in a fixed order, turns the nested
 * bottom section into its own binding, and constructs the instance only after every lookup
 * succeeded. A failed lookup throws NullPointerException with the absent resource name, so no
 * partly filled binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class ActivityAboutTaniaPremiumBinding {
    /**
     * Returned by getRoot; it is the same object passed to bind, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    /**
     * Not a view but a binding for the included bottom section, produced by that binding's bind
     * from the view found under id layout_about_tania_bottom.
     */
    public final LayoutAboutTaniaBottomBinding layoutAboutTaniaBottom;

    public final LinearLayout llWarningAccountTypeComparison;

    public final LinearLayout lnPriceDetails;

    public final ProgressBar progressBarPrice;

    public final RelativeLayout rlFreeTrial;

    public final RelativeLayout rlPrice;

    public final Toolbar toolbar;

    public final TextView tvAccountTypeComparison;

    /**
     * Typed as MaterialButton although its id starts with tv, so the view behind tv_btn_free_trial
     * must be a MaterialButton; findChildViewById is generic and the assignment in bind casts,
     * throwing ClassCastException for a plain TextView.
     */
    public final MaterialButton tvBtnFreeTrial;

    public final TextView tvPrice;

    public final TextView tvPriceTrial;

    public final TextView tvSubtitle;

    /**
     * Takes twenty arguments and stores thirteen; the other seven, such as tvInfo and
     * relativeLayout, have by this point been required by bind to exist.
     */
    private ActivityAboutTaniaPremiumBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LayoutAboutTaniaBottomBinding layoutAboutTaniaBottom,
            @NonNull LinearLayout llWarningAccountTypeComparison,
            @NonNull LinearLayout lnPriceDetails, @NonNull ProgressBar progressBarPrice,
            @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlFreeTrial,
            @NonNull RelativeLayout rlPrice, @NonNull Toolbar toolbar,
            @NonNull TextView tvAccountTypeComparison, @NonNull TextView tvBtnAcknowledge,
            @NonNull TextView tvBtnCheckPremiumInfo, @NonNull MaterialButton tvBtnFreeTrial,
            @NonNull TextView tvBtnSubscription, @NonNull TextView tvBtnUpdatePremiumServer,
            @NonNull TextView tvInfo, @NonNull TextView tvPremium, @NonNull TextView tvPrice,
            @NonNull TextView tvPriceTrial, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.layoutAboutTaniaBottom = layoutAboutTaniaBottom;
        this.llWarningAccountTypeComparison = llWarningAccountTypeComparison;
        this.lnPriceDetails = lnPriceDetails;
        this.progressBarPrice = progressBarPrice;
        this.rlFreeTrial = rlFreeTrial;
        this.rlPrice = rlPrice;
        this.toolbar = toolbar;
        this.tvAccountTypeComparison = tvAccountTypeComparison;
        this.tvBtnFreeTrial = tvBtnFreeTrial;
        this.tvPrice = tvPrice;
        this.tvPriceTrial = tvPriceTrial;
        this.tvSubtitle = tvSubtitle;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutTaniaPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no container to build layout params for the
        // root from, and the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutTaniaPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false: a non-null parent still lets the inflater create layout
        // params matching that parent, while attaching separately keeps the returned view the
        // layout root instead of the parent.
        View root = inflater.inflate(R.layout.activity_about_tania_premium, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; a null parent throws
            // NullPointerException here before any view is bound.
            parent.addView(root);
        }
        // bind runs after any attach, so when attachToParent is true a failing lookup leaves the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAboutTaniaPremiumBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view; id then names it.
        int id;
        missingId: {
            // Lookup order matters for the error: with several views absent, the first in this
            // sequence is the one reported. findChildViewById searches the views below rootView,
            // not rootView itself.
            id = R.id.layout_about_tania_bottom;
            View layoutAboutTaniaBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboutTaniaBottom == null) {
                break missingId;
            }
            // The nested binding is created right after its view is found, so any exception it
            // raises appears before the ids from ll_warning_account_type_comparison onward are
            // checked.
            LayoutAboutTaniaBottomBinding binding_layoutAboutTaniaBottom = LayoutAboutTaniaBottomBinding.bind(layoutAboutTaniaBottom);

            id = R.id.ll_warning_account_type_comparison;
            LinearLayout llWarningAccountTypeComparison = ViewBindings.findChildViewById(rootView, id);
            if (llWarningAccountTypeComparison == null) {
                break missingId;
            }

            id = R.id.ln_priceDetails;
            LinearLayout lnPriceDetails = ViewBindings.findChildViewById(rootView, id);
            if (lnPriceDetails == null) {
                break missingId;
            }

            id = R.id.progressBarPrice;
            ProgressBar progressBarPrice = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPrice == null) {
                break missingId;
            }

            // relativeLayout is never stored in a field, yet a layout without it still fails here;
            // the same holds for the acknowledge, check-premium-info, subscription,
            // update-premium-server, info and premium text views looked up below.
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.rl_free_trial;
            RelativeLayout rlFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (rlFreeTrial == null) {
                break missingId;
            }

            id = R.id.rl_price;
            RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlPrice == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_account_type_comparison;
            TextView tvAccountTypeComparison = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountTypeComparison == null) {
                break missingId;
            }

            id = R.id.tv_btn_Acknowledge;
            TextView tvBtnAcknowledge = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAcknowledge == null) {
                break missingId;
            }

            id = R.id.tv_btn_checkPremiumInfo;
            TextView tvBtnCheckPremiumInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnCheckPremiumInfo == null) {
                break missingId;
            }

            id = R.id.tv_btn_free_trial;
            MaterialButton tvBtnFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnFreeTrial == null) {
                break missingId;
            }

            id = R.id.tv_btn_Subscription;
            TextView tvBtnSubscription = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSubscription == null) {
                break missingId;
            }

            id = R.id.tv_btn_updatePremiumServer;
            TextView tvBtnUpdatePremiumServer = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnUpdatePremiumServer == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_premium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_trial;
            TextView tvPriceTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTrial == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast last, so a root of
            // another type throws ClassCastException, not the absent-view error.
            return new ActivityAboutTaniaPremiumBinding((CoordinatorLayout) rootView,
                    binding_layoutAboutTaniaBottom, llWarningAccountTypeComparison, lnPriceDetails,
                    progressBarPrice, relativeLayout, rlFreeTrial, rlPrice, toolbar,
                    tvAccountTypeComparison, tvBtnAcknowledge, tvBtnCheckPremiumInfo,
                    tvBtnFreeTrial, tvBtnSubscription, tvBtnUpdatePremiumServer, tvInfo, tvPremium,
                    tvPrice, tvPriceTrial, tvSubtitle);
        }
        // Reports the earliest missing view in lookup order, for example
        // "com.welnovel.drtania:id/tv_price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
