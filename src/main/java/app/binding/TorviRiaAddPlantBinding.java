/*
 * Binds the views of the land management add-plant screen: a send button, a variety input, plant
 * selection containers, a toolbar and several labels. inflate builds the screen layout and passes
 * its root to bind. bind looks up fourteen children in a fixed order and throws, naming the first
 * one absent. Several fields are named differently from the view they hold, because the
 * constructor maps the date value labels and the not-chosen label onto shorter field names. Any
 * change to ids or fields must follow that mapping.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class TorviRiaAddPlantBinding {
    /**
     * Screen root. bind casts its argument to CoordinatorLayout, so the layout root must be one.
     */
    private final CoordinatorLayout root;

    public final MaterialButton btnSend;
    public final EditText etVariety;
    public final ImageView ivPlantImage;
    public final LinearLayout llPlantChoose;
    public final LinearLayout llPlantChosen;
    public final Toolbar toolbar;
    /**
     * Holds the view found under tv_harvesting_date_value, not the title label, so text set here
     * changes the displayed date.
     */
    public final TextView tvHarvestingDate;
    public final TextView tvPlantName;
    /**
     * Holds the view found under tv_plant_not_chosen.
     */
    public final TextView tvPlantError;
    /**
     * Holds the view found under tv_planting_date_value, not the title label.
     */
    public final TextView tvPlantingDate;
    public final TextView tvSelectPlant;

    /**
     * Many parameters are TextViews passed by position. Swapping two of them, in this signature or
     * in the call in bind, would compile and quietly attach the wrong label to a field.
     */
    private TorviRiaAddPlantBinding(@NonNull CoordinatorLayout root,
                                          @NonNull MaterialButton btnSend,
                                          @NonNull EditText etVariety,
                                          @NonNull ImageView ivPlantImage,
                                          @NonNull LinearLayout llPlantChoose,
                                          @NonNull LinearLayout llPlantChosen,
                                          @NonNull View separator,
                                          @NonNull Toolbar toolbar,
                                          @NonNull TextView tvHarvestingDateTitle,
                                          @NonNull TextView tvHarvestingDateValue,
                                          @NonNull TextView tvPlantName,
                                          @NonNull TextView tvPlantNotChosen,
                                          @NonNull TextView tvPlantingDateTitle,
                                          @NonNull TextView tvPlantingDateValue,
                                          @NonNull TextView tvSelectPlant) {
        this.root = root;
        this.btnSend = btnSend;
        this.etVariety = etVariety;
        this.ivPlantImage = ivPlantImage;
        this.llPlantChoose = llPlantChoose;
        this.llPlantChosen = llPlantChosen;
        this.toolbar = toolbar;
        this.tvHarvestingDate = tvHarvestingDateValue;
        this.tvPlantName = tvPlantName;
        this.tvPlantError = tvPlantNotChosen;
        this.tvPlantingDate = tvPlantingDateValue;
        this.tvSelectPlant = tvSelectPlant;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static TorviRiaAddPlantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorviRiaAddPlantBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // false makes inflate return the screen's own root rather than the parent, which bind
        // casts to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_land_management_add_plant, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorviRiaAddPlantBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id on the lookup that just failed, and nothing after it is looked up.
        // Only the first missing view, in the order below, is reported.
        missingId:
        {
            id = R.id.btn_send;
            MaterialButton btnSend = (MaterialButton) ViewLookup.findChildViewById(rootView, id);
            if (btnSend == null) break missingId;

            id = R.id.et_variety;
            EditText etVariety = (EditText) ViewLookup.findChildViewById(rootView, id);
            if (etVariety == null) break missingId;

            id = R.id.iv_plant_image;
            ImageView ivPlantImage = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivPlantImage == null) break missingId;

            id = R.id.ll_plant_choose;
            LinearLayout llPlantChoose = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llPlantChoose == null) break missingId;

            id = R.id.ll_plant_chosen;
            LinearLayout llPlantChosen = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llPlantChosen == null) break missingId;

            // Looked up as a plain View with no cast, so any view type with this id passes.
            id = R.id.separator;
            View separator = ViewLookup.findChildViewById(rootView, id);
            if (separator == null) break missingId;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewLookup.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;

            // Both the title and the value label for each date must exist. The title is checked
            // first, so a layout lacking both reports the title id.
            id = R.id.tv_harvesting_date_title;
            TextView tvHarvestingDateTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvHarvestingDateTitle == null) break missingId;

            id = R.id.tv_harvesting_date_value;
            TextView tvHarvestingDateValue = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvHarvestingDateValue == null) break missingId;

            id = R.id.tv_plant_name;
            TextView tvPlantName = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlantName == null) break missingId;

            id = R.id.tv_plant_not_chosen;
            TextView tvPlantNotChosen = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlantNotChosen == null) break missingId;

            id = R.id.tv_planting_date_title;
            TextView tvPlantingDateTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlantingDateTitle == null) break missingId;

            id = R.id.tv_planting_date_value;
            TextView tvPlantingDateValue = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlantingDateValue == null) break missingId;

            id = R.id.tv_select_plant;
            TextView tvSelectPlant = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvSelectPlant == null) break missingId;

            return new TorviRiaAddPlantBinding((CoordinatorLayout) rootView,
                    btnSend, etVariety, ivPlantImage, llPlantChoose, llPlantChosen,
                    separator, toolbar, tvHarvestingDateTitle, tvHarvestingDateValue, tvPlantName,
                    tvPlantNotChosen, tvPlantingDateTitle, tvPlantingDateValue, tvSelectPlant);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For a missing tv_select_plant, the message ends in <package>:id/tv_select_plant.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
