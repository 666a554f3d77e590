/*
 * Wraps the activity_tania_premium_comparison layout in a typed holder whose public handles are
 * the btnStartSubs button, the ivBack image and the RelativeLayout root. inflate builds the view
 * tree without attaching it, attaches it by hand if asked, and passes the root to bind. bind looks
 * up thirty-three required child ids one after another, stops at the first lookup that returns
 * null, and reports that id by resource name in a NullPointerException. All found views go to the
 * private constructor, but only two children are kept, so the other lookups act purely as checks
 * that the layout still has those ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class ActivityTaniaPremiumComparisonBinding {
    /**
     * Root of the bound tree, taken from the view given to bind and cast there to RelativeLayout;
     * getRootView hands back this exact object.
     */
    private final RelativeLayout rootView;

    /**
     * btnStartSubs and ivBack are the only children kept after bind; every other looked-up view is
     * discarded when the constructor returns, so exposing another child needs a field here and an
     * assignment below.
     */
    public final MaterialButton btnStartSubs;
    public final ImageView ivBack;

    /**
     * Private, so bind is the only way to create an instance; the parameter order matches the
     * order of lookups in bind, and a newly stored view needs both a parameter and a lookup to
     * stay in step.
     */
    private ActivityTaniaPremiumComparisonBinding(
        RelativeLayout rootView,
        MaterialButton btnStartSubs,
        Guideline guideline1,
        Guideline guideline2,
        Guideline guideline3,
        ImageView ivBack,
        ImageView ivTopBg,
        LinearLayout llAskExpert,
        LinearLayout llCalculatorHydroponic,
        LinearLayout llComparisonTitle,
        LinearLayout llDiseaseRadar,
        LinearLayout llTorviRia,
        View separator1,
        View separator2,
        View separator3,
        View separator4,
        View separator5,
        View separator6,
        View separator7,
        View separator8,
        TextView tvAskExpert,
        TextView tvAskExpertSubtitle,
        TextView tvCalculatorFertilizer,
        TextView tvCalculatorHydroponic,
        TextView tvCalculatorHydroponicSubtitle,
        TextView tvCheckDisease,
        TextView tvCommunity,
        TextView tvDiseaseRadar,
        TextView tvDiseaseRadarSubtitle,
        TextView tvFree,
        TextView tvFreeAds,
        TextView tvTorviRia,
        TextView tvTorviRiaSubtitle,
        TextView tvPremium
    ) {
        this.rootView = rootView;
        this.btnStartSubs = btnStartSubs;
        this.ivBack = ivBack;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    /**
     * Inflates with no parent: parent is null and attachToParent is false, so the layout root gets
     * no parent to build layout params from and the view is left unattached.
     */
    public static ActivityTaniaPremiumComparisonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTaniaPremiumComparisonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so the inflater returns the
        // layout's own root instead of parent, which is what bind needs; parent, when non-null,
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_tania_premium_comparison, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws
        // NullPointerException; the one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a RelativeLayout containing every id below; a view of the wrong class
     * at any id throws ClassCastException at its cast, before the null check, instead of the
     * missing-id error.
     */
    public static ActivityTaniaPremiumComparisonBinding bind(View rootView) {
        // Updated before every lookup, so when the block breaks it still holds the id that came
        // back null.
        int id;
        // Labeled block: a full pass returns from inside it, and any break skips to the two lines
        // after it, so those lines run only when a required view is absent.
        missingId: {
        id = R.id.btn_start_subs;
        MaterialButton btnStartSubs = (MaterialButton) ViewLookup.findChildView(rootView, id);
        if (btnStartSubs == null) {
            break missingId;
        }

        id = R.id.guideline_1;
        Guideline guideline1 = (Guideline) ViewLookup.findChildView(rootView, id);
        if (guideline1 == null) {
            break missingId;
        }

        id = R.id.guideline_2;
        Guideline guideline2 = (Guideline) ViewLookup.findChildView(rootView, id);
        if (guideline2 == null) {
            break missingId;
        }

        id = R.id.guideline_3;
        Guideline guideline3 = (Guideline) ViewLookup.findChildView(rootView, id);
        if (guideline3 == null) {
            break missingId;
        }

        id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivBack == null) {
            break missingId;
        }

        id = R.id.iv_top_bg;
        ImageView ivTopBg = (ImageView) ViewLookup.findChildView(rootView, id);
        if (ivTopBg == null) {
            break missingId;
        }

        id = R.id.ll_ask_expert;
        LinearLayout llAskExpert = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llAskExpert == null) {
            break missingId;
        }

        id = R.id.ll_calculator_hydroponic;
        LinearLayout llCalculatorHydroponic = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llCalculatorHydroponic == null) {
            break missingId;
        }

        id = R.id.ll_comparison_title;
        LinearLayout llComparisonTitle = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llComparisonTitle == null) {
            break missingId;
        }

        id = R.id.ll_disease_radar;
        LinearLayout llDiseaseRadar = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llDiseaseRadar == null) {
            break missingId;
        }

        // The ll_land_management view is stored in the local llTorviRia, and tv_land_management
        // with its subtitle below go into tvTorviRia and tvTorviRiaSubtitle; the local names do
        // not follow the ids.
        id = R.id.ll_land_management;
        LinearLayout llTorviRia = (LinearLayout) ViewLookup.findChildView(rootView, id);
        if (llTorviRia == null) {
            break missingId;
        }

        // Separators are looked up as plain View with no cast, so any view class carrying these
        // ids passes the check.
        id = R.id.separator_1;
        View separator1 = ViewLookup.findChildView(rootView, id);
        if (separator1 == null) {
            break missingId;
        }

        id = R.id.separator_2;
        View separator2 = ViewLookup.findChildView(rootView, id);
        if (separator2 == null) {
            break missingId;
        }

        id = R.id.separator_3;
        View separator3 = ViewLookup.findChildView(rootView, id);
        if (separator3 == null) {
            break missingId;
        }

        id = R.id.separator_4;
        View separator4 = ViewLookup.findChildView(rootView, id);
        if (separator4 == null) {
            break missingId;
        }

        id = R.id.separator_5;
        View separator5 = ViewLookup.findChildView(rootView, id);
        if (separator5 == null) {
            break missingId;
        }

        id = R.id.separator_6;
        View separator6 = ViewLookup.findChildView(rootView, id);
        if (separator6 == null) {
            break missingId;
        }

        id = R.id.separator_7;
        View separator7 = ViewLookup.findChildView(rootView, id);
        if (separator7 == null) {
            break missingId;
        }

        id = R.id.separator_8;
        View separator8 = ViewLookup.findChildView(rootView, id);
        if (separator8 == null) {
            break missingId;
        }

        id = R.id.tv_ask_expert;
        TextView tvAskExpert = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvAskExpert == null) {
            break missingId;
        }

        id = R.id.tv_ask_expert_subtitle;
        TextView tvAskExpertSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvAskExpertSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_calculator_fertilizer;
        TextView tvCalculatorFertilizer = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCalculatorFertilizer == null) {
            break missingId;
        }

        id = R.id.tv_calculator_hydroponic;
        TextView tvCalculatorHydroponic = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCalculatorHydroponic == null) {
            break missingId;
        }

        id = R.id.tv_calculator_hydroponic_subtitle;
        TextView tvCalculatorHydroponicSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCalculatorHydroponicSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_check_disease;
        TextView tvCheckDisease = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCheckDisease == null) {
            break missingId;
        }

        id = R.id.tv_community;
        TextView tvCommunity = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCommunity == null) {
            break missingId;
        }

        id = R.id.tv_disease_radar;
        TextView tvDiseaseRadar = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvDiseaseRadar == null) {
            break missingId;
        }

        id = R.id.tv_disease_radar_subtitle;
        TextView tvDiseaseRadarSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvDiseaseRadarSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_free;
        TextView tvFree = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvFree == null) {
            break missingId;
        }

        id = R.id.tv_free_ads;
        TextView tvFreeAds = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvFreeAds == null) {
            break missingId;
        }

        id = R.id.tv_land_management;
        TextView tvTorviRia = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvTorviRia == null) {
            break missingId;
        }

        id = R.id.tv_land_management_subtitle;
        TextView tvTorviRiaSubtitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvTorviRiaSubtitle == null) {
            break missingId;
        }

        id = R.id.tv_premium;
        TextView tvPremium = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvPremium == null) {
            break missingId;
        }

        // The root is cast only here, after all thirty-three children were found, so a root of
        // another class with every id present fails with ClassCastException rather than the
        // missing-id message.
        return new ActivityTaniaPremiumComparisonBinding((RelativeLayout) rootView, btnStartSubs, guideline1,
                guideline2, guideline3, ivBack, ivTopBg, llAskExpert, llCalculatorHydroponic, llComparisonTitle,
                llDiseaseRadar, llTorviRia, separator1, separator2, separator3, separator4, separator5,
                separator6, separator7, separator8, tvAskExpert, tvAskExpertSubtitle, tvCalculatorFertilizer,
                tvCalculatorHydroponic, tvCalculatorHydroponicSubtitle, tvCheckDisease, tvCommunity, tvDiseaseRadar,
                tvDiseaseRadarSubtitle, tvFree, tvFreeAds, tvTorviRia, tvTorviRiaSubtitle, tvPremium);
        }
        // getResourceName yields the full package:type/entry form of the id; for example, if only
        // tv_premium is absent the name ends in id/tv_premium.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in declaration order and stop at the first gap, so with both iv_back and
        // tv_free absent only iv_back is named; supplying that view can expose the next gap on the
        // following bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
