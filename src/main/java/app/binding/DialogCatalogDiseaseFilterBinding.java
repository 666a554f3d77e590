/*
 * Binds the dialog_catalog_disease_filter layout, rooted in a LinearLayout, to a typed holder
 * exposing two MaterialButtons, six MaterialCheckBoxes, a RecyclerView and three TextViews.
 * inflate creates the tree, attaches it to parent by hand when asked, and hands the root to bind.
 * bind checks seventeen child ids in a fixed order and throws a NullPointerException carrying the
 * resource name of the first one missing; only when all are present does it build the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class DialogCatalogDiseaseFilterBinding {
    /**
     * Root passed to bind and cast to LinearLayout; getRootView returns this same object.
     */
    private final LinearLayout rootView;

    public final MaterialButton btnApplyFilter;
    public final MaterialButton btnResetFilter;
    public final MaterialCheckBox cbBacteria;
    public final MaterialCheckBox cbFungus;
    public final MaterialCheckBox cbInsect;
    public final MaterialCheckBox cbNutrientDeficiency;
    public final MaterialCheckBox cbOthers;
    public final MaterialCheckBox cbVirus;
    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView rvFilterPlants;
    public final TextView tvFilterStatus;
    public final TextView tvPlantAdd;
    public final TextView tvPlantFilterChoice;

    /**
     * Receives all seventeen children in bind's lookup order but keeps twelve: tvCauseTitle,
     * tvPlantTitle, view1 and view2 serve only to prove the layout has those ids.
     */
    private DialogCatalogDiseaseFilterBinding(
        LinearLayout rootView,
        MaterialButton btnApplyFilter,
        MaterialButton btnResetFilter,
        MaterialCheckBox cbBacteria,
        MaterialCheckBox cbFungus,
        MaterialCheckBox cbInsect,
        MaterialCheckBox cbNutrientDeficiency,
        MaterialCheckBox cbOthers,
        MaterialCheckBox cbVirus,
        RecyclerView rvFilterPlants,
        TextView tvCauseTitle,
        TextView tvFilterStatus,
        TextView tvPlantAdd,
        TextView tvPlantFilterChoice,
        TextView tvPlantTitle,
        View view1,
        View view2
    ) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnResetFilter = btnResetFilter;
        this.cbBacteria = cbBacteria;
        this.cbFungus = cbFungus;
        this.cbInsect = cbInsect;
        this.cbNutrientDeficiency = cbNutrientDeficiency;
        this.cbOthers = cbOthers;
        this.cbVirus = cbVirus;
        this.rvFilterPlants = rvFilterPlants;
        this.tvFilterStatus = tvFilterStatus;
        this.tvPlantAdd = tvPlantAdd;
        this.tvPlantFilterChoice = tvPlantFilterChoice;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * No single-argument overload exists here, so callers always pass parent and attachToParent; a
     * null parent works only with attachToParent false, since addView would otherwise run on null.
     */
    public static DialogCatalogDiseaseFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than parent, which
        // is what bind must receive.
        View root = inflater.inflate(R.layout.dialog_catalog_disease_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCatalogDiseaseFilterBinding bind(View rootView) {
        // Set before each lookup so the failure path after the block can name the id that was not
        // found.
        int id;
        // Any break leaves this block for the throw below it; the only normal exit is the return
        // at its end.
        missingId: {
        id = R.id.btn_apply_filter;
        MaterialButton btnApplyFilter = (MaterialButton) ViewLookup.findChildView(rootView, id);
        if (btnApplyFilter == null) {
            break missingId;
        }

        id = R.id.btn_reset_filter;
        MaterialButton btnResetFilter = (MaterialButton) ViewLookup.findChildView(rootView, id);
        if (btnResetFilter == null) {
            break missingId;
        }

        id = R.id.cb_bacteria;
        MaterialCheckBox cbBacteria = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbBacteria == null) {
            break missingId;
        }

        id = R.id.cb_fungus;
        MaterialCheckBox cbFungus = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbFungus == null) {
            break missingId;
        }

        id = R.id.cb_insect;
        MaterialCheckBox cbInsect = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbInsect == null) {
            break missingId;
        }

        id = R.id.cb_nutrient_deficiency;
        MaterialCheckBox cbNutrientDeficiency = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbNutrientDeficiency == null) {
            break missingId;
        }

        id = R.id.cb_others;
        MaterialCheckBox cbOthers = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbOthers == null) {
            break missingId;
        }

        id = R.id.cb_virus;
        MaterialCheckBox cbVirus = (MaterialCheckBox) ViewLookup.findChildView(rootView, id);
        if (cbVirus == null) {
            break missingId;
        }

        id = R.id.rv_filter_plants;
        RecyclerView rvFilterPlants = (RecyclerView) ViewLookup.findChildView(rootView, id);
        if (rvFilterPlants == null) {
            break missingId;
        }

        id = R.id.tv_cause_title;
        TextView tvCauseTitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvCauseTitle == null) {
            break missingId;
        }

        id = R.id.tv_filter_status;
        TextView tvFilterStatus = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvFilterStatus == null) {
            break missingId;
        }

        id = R.id.tv_plant_add;
        TextView tvPlantAdd = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvPlantAdd == null) {
            break missingId;
        }

        id = R.id.tv_plant_filter_choice;
        TextView tvPlantFilterChoice = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvPlantFilterChoice == null) {
            break missingId;
        }

        id = R.id.tv_plant_title;
        TextView tvPlantTitle = (TextView) ViewLookup.findChildView(rootView, id);
        if (tvPlantTitle == null) {
            break missingId;
        }

        // view1 and view2 are taken as plain View with no cast, so any view class with these ids
        // passes.
        id = R.id.view1;
        View view1 = ViewLookup.findChildView(rootView, id);
        if (view1 == null) {
            break missingId;
        }

        id = R.id.view2;
        View view2 = ViewLookup.findChildView(rootView, id);
        if (view2 == null) {
            break missingId;
        }

        // The LinearLayout cast comes after all lookups succeed, so a root of another class throws
        // ClassCastException here instead of a missing-id error.
        return new DialogCatalogDiseaseFilterBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter, cbBacteria,
                cbFungus, cbInsect, cbNutrientDeficiency, cbOthers, cbVirus, rvFilterPlants, tvCauseTitle,
                tvFilterStatus, tvPlantAdd, tvPlantFilterChoice, tvPlantTitle, view1, view2);
        }
        // Reached only through a break; for example, with cb_virus and view2 both absent the
        // cb_virus check breaks first, so the message names cb_virus alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
