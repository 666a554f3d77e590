/*
 * Binds the views of a bottom sheet that lists plants and diseases to typed fields. inflate
 * creates the sheet layout and passes its root to bind, and bind may also be called on a root
 * inflated elsewhere. bind checks seven children in a fixed order: back and close icons, an
 * empty-state container, two lists and two indicator labels. It throws as soon as one is absent,
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class MentionDiseaseBottomSheetBinding {
    /**
     * Sheet root. bind casts its argument to CoordinatorLayout, so the layout root must be one.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    /**
     * Required like every other field, so bind fails when the empty-state container is absent,
     * even if both lists are present.
     */
    @NonNull
    public final LinearLayout llDiseaseEmpty;

    @NonNull
    public final RecyclerView rvDisease;

    @NonNull
    public final RecyclerView rvPlants;

    @NonNull
    public final TextView tvDiseaseIndicator;

    @NonNull
    public final TextView tvPlantIndicator;

    /**
     * Reached only from bind after all seven lookups returned non-null. The two RecyclerViews and
     * the two ImageViews are passed by position, so their order must match the call in bind.
     */
    private MentionDiseaseBottomSheetBinding(@NonNull CoordinatorLayout rootView,
                                             @NonNull ImageView ivBack,
                                             @NonNull ImageView ivClose,
                                             @NonNull LinearLayout llDiseaseEmpty,
                                             @NonNull RecyclerView rvDisease,
                                             @NonNull RecyclerView rvPlants,
                                             @NonNull TextView tvDiseaseIndicator,
                                             @NonNull TextView tvPlantIndicator) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llDiseaseEmpty = llDiseaseEmpty;
        this.rvDisease = rvDisease;
        this.rvPlants = rvPlants;
        this.tvDiseaseIndicator = tvDiseaseIndicator;
        this.tvPlantIndicator = tvPlantIndicator;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MentionDiseaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // false keeps the returned view as the sheet's own root, which bind needs for its cast.
        // The parent only lends layout params here.
        View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_mention_disease, parent, false);
        // Manual attaching requires a non-null parent; with a null one addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MentionDiseaseBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still holding the failing resource id. The order of
        // lookups decides which view is reported when several are missing.
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.ll_disease_empty;
            LinearLayout llDiseaseEmpty = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
            if (llDiseaseEmpty == null) break missingId;

            id = R.id.rv_disease;
            RecyclerView rvDisease = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
            if (rvDisease == null) break missingId;

            id = R.id.rv_plants;
            RecyclerView rvPlants = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
            if (rvPlants == null) break missingId;

            id = R.id.tv_disease_indicator;
            TextView tvDiseaseIndicator = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvDiseaseIndicator == null) break missingId;

            id = R.id.tv_plant_indicator;
            TextView tvPlantIndicator = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvPlantIndicator == null) break missingId;

            return new MentionDiseaseBottomSheetBinding((CoordinatorLayout) rootView,
                    ivBack, ivClose, llDiseaseEmpty, rvDisease, rvPlants,
                    tvDiseaseIndicator, tvPlantIndicator);
        }
        // If rv_plants is the first missing view, the message ends in <package>:id/rv_plants.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
