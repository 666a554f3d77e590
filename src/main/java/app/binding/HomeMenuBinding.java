/*
 * Gives typed access to the entries of a menu layout, each entry a LinearLayout found under a
 * LinearLayout root. Only bind is provided, so the caller must supply a tree that has already been
 * inflated. bind checks its ids in a fixed order, throws with the resource name of the first one
 * that is absent, and otherwise builds the binding through the private constructor. After that the
 * binding keeps fixed references and does no later lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class HomeMenuBinding {
    /**
     * Private and returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each entry field holds the LinearLayout that bind finds under an id with the linlay prefix;
     * all nine must be present for a binding to exist.
     */
    @NonNull
    public final LinearLayout budidayaLayout;

    @NonNull
    public final LinearLayout commodityPriceLayout;

    @NonNull
    public final LinearLayout identifikasiLayout;

    @NonNull
    public final LinearLayout jualHasilLahanLayout;

    @NonNull
    public final LinearLayout kalkulatorPupukLayout;

    @NonNull
    public final LinearLayout knowYourSoilLayout;

    @NonNull
    public final LinearLayout radarPenyakitLayout;

    @NonNull
    public final LinearLayout taniaStoreLayout;

    @NonNull
    public final LinearLayout tanyaAhliLayout;

    /**
     * Reachable only through bind, which has already null-checked every argument before they
     * arrive here.
     */
    private HomeMenuBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView identifikasi,
                            @NonNull LinearLayout budidayaLayout, @NonNull LinearLayout commodityPriceLayout,
                            @NonNull LinearLayout identifikasiLayout,
                            @NonNull LinearLayout jualHasilLahanLayout,
                            @NonNull LinearLayout kalkulatorPupukLayout,
                            @NonNull LinearLayout knowYourSoilLayout,
                            @NonNull LinearLayout radarPenyakitLayout,
                            @NonNull LinearLayout taniaStoreLayout, @NonNull LinearLayout tanyaAhliLayout,
                            @NonNull TextView menu) {
        this.rootView = rootView;
        this.budidayaLayout = budidayaLayout;
        this.commodityPriceLayout = commodityPriceLayout;
        this.identifikasiLayout = identifikasiLayout;
        this.jualHasilLahanLayout = jualHasilLahanLayout;
        this.kalkulatorPupukLayout = kalkulatorPupukLayout;
        this.knowYourSoilLayout = knowYourSoilLayout;
        this.radarPenyakitLayout = radarPenyakitLayout;
        this.taniaStoreLayout = taniaStoreLayout;
        this.tanyaAhliLayout = tanyaAhliLayout;
    }

    /**
     * Returns the LinearLayout given to bind, unchanged.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be a LinearLayout that contains every id looked up below; a root of
     * another type fails at the final cast with ClassCastException.
     */
    @NonNull
    public static HomeMenuBinding bind(@NonNull View rootView) {
        // Tracks the id being checked, so the throw after the block can name the one that was not
        // found.
        int id;
        // Because lookups run in this order and stop at the first failure, when several ids are
        // missing only the earliest one is reported, and fixing it can expose the next one.
        missingId:
        {
            id = R.id.ivIdentifikasi;
            // The first lookup is an ImageView rather than a LinearLayout, but it is still
            // required: if it is absent, bind throws with the resource name of ivIdentifikasi.
            ImageView identifikasi = ViewBindings.findChildViewById(rootView, id);
            if (identifikasi == null) {
                break missingId;
            }

            id = R.id.linlayBudidaya;
            LinearLayout budidayaLayout = ViewBindings.findChildViewById(rootView, id);
            if (budidayaLayout == null) {
                break missingId;
            }

            id = R.id.linlayCommodityPrice;
            LinearLayout commodityPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (commodityPriceLayout == null) {
                break missingId;
            }

            id = R.id.linlayIdentifikasi;
            LinearLayout identifikasiLayout = ViewBindings.findChildViewById(rootView, id);
            if (identifikasiLayout == null) {
                break missingId;
            }

            id = R.id.linlayJualHasilLahan;
            LinearLayout jualHasilLahanLayout = ViewBindings.findChildViewById(rootView, id);
            if (jualHasilLahanLayout == null) {
                break missingId;
            }

            id = R.id.linlayKalkulatorPupuk;
            LinearLayout kalkulatorPupukLayout = ViewBindings.findChildViewById(rootView, id);
            if (kalkulatorPupukLayout == null) {
                break missingId;
            }

            id = R.id.linlayKnowYourSoil;
            LinearLayout knowYourSoilLayout = ViewBindings.findChildViewById(rootView, id);
            if (knowYourSoilLayout == null) {
                break missingId;
            }

            id = R.id.linlayRadarPenyakit;
            LinearLayout radarPenyakitLayout = ViewBindings.findChildViewById(rootView, id);
            if (radarPenyakitLayout == null) {
                break missingId;
            }

            id = R.id.linlayTaniaStore;
            LinearLayout taniaStoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (taniaStoreLayout == null) {
                break missingId;
            }

            id = R.id.linlayTanyaAhli;
            LinearLayout tanyaAhliLayout = ViewBindings.findChildViewById(rootView, id);
            if (tanyaAhliLayout == null) {
                break missingId;
            }

            id = R.id.textView26;
            // Checked last, so when it is missing every entry layout above has already been found.
            TextView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block.
            return new HomeMenuBinding((LinearLayout) rootView, identifikasi,
                    budidayaLayout, commodityPriceLayout, identifikasiLayout, jualHasilLahanLayout,
                    kalkulatorPupukLayout, knowYourSoilLayout, radarPenyakitLayout, taniaStoreLayout,
                    tanyaAhliLayout, menu);
        }
        // Converts the stored numeric id into its package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
