/*
 * Gives a dialog for choosing a land management activity typed access to its close icon and its
 * activity list. inflate builds the layout and passes the root to bind. bind requires both
 * children and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;

import views.ViewLookup;

public final class LandActivitySelectionDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rvActivities;

    private LandActivitySelectionDialogBinding(@NonNull LinearLayout rootView,
                                               @NonNull ImageView ivClose,
                                               @NonNull RecyclerView rvActivities) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvActivities = rvActivities;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LandActivitySelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Inflating with false returns the dialog's own root rather than the parent, which bind
        // then casts to LinearLayout. Attaching, when asked for, is done afterwards and requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.dialog_land_management_activity_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandActivitySelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        // If iv_close is absent, the break happens before rv_activities is looked up, so only
        // iv_close is reported even when both are missing.
        missingId:
        {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewLookup.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.rv_activities;
            RecyclerView rvActivities = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
            if (rvActivities == null) break missingId;

            return new LandActivitySelectionDialogBinding((LinearLayout) rootView, ivClose, rvActivities);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
