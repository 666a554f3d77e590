/*
 * Binds one item_ppm_table entry, whose root is a RelativeLayout. It gives references to a plant
 * image and name, PPM, EC and pH values, a dropdown icon, a content block, and a premium lock area
 * with its subscribe button. inflate makes the entry and passes it to bind. bind checks ten ids in
 * order and throws on the first missing one. Every view it looks up ends up as a public field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class PpmTableItemBinding {
    /**
     * Returned by getRoot; it is the same view that was passed to bind, after the cast.
     */
    private final RelativeLayout root;

    @NonNull
    public final MaterialButton btnSubsPremium;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final ImageView ivPlant;

    @NonNull
    public final LinearLayout llPremiumLocked;

    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final RelativeLayout rlPpmContent;

    @NonNull
    public final TextView tvEcValue;

    @NonNull
    public final TextView tvPhValue;

    @NonNull
    public final TextView tvPlantName;

    @NonNull
    public final TextView tvPpmValue;

    /**
     * The argument order mirrors the lookup order in bind. Four TextView, two ImageView and two
     * RelativeLayout parameters sit side by side, so a swapped argument would still compile.
     */
    private PpmTableItemBinding(@NonNull RelativeLayout root, @NonNull MaterialButton btnSubsPremium,
            @NonNull ImageView ivDropdown, @NonNull ImageView ivPlant,
            @NonNull LinearLayout llPremiumLocked, @NonNull RelativeLayout llTitle,
            @NonNull RelativeLayout rlPpmContent, @NonNull TextView tvEcValue,
            @NonNull TextView tvPhValue, @NonNull TextView tvPlantName,
            @NonNull TextView tvPpmValue) {
        this.root = root;
        this.btnSubsPremium = btnSubsPremium;
        this.ivDropdown = ivDropdown;
        this.ivPlant = ivPlant;
        this.llPremiumLocked = llPremiumLocked;
        this.llTitle = llTitle;
        this.rlPpmContent = rlPpmContent;
        this.tvEcValue = tvEcValue;
        this.tvPhValue = tvPhValue;
        this.tvPlantName = tvPlantName;
        this.tvPpmValue = tvPpmValue;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the entry is added
     * through addView after inflation.
     */
    @NonNull
    public static PpmTableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach false here keeps the returned view as the entry root and not the parent,
        // which is what bind requires.
        View root = inflater.inflate(R.layout.item_ppm_table, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PpmTableItemBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the error code below with id naming that lookup; the
        // later ids are left unchecked.
        missingId: {
            id = R.id.btn_subs_premium;
            MaterialButton btnSubsPremium = ViewFinder.findChildViewById(rootView, id);
            if (btnSubsPremium == null) {
                break missingId;
            }

            id = R.id.iv_dropdown;
            ImageView ivDropdown = ViewFinder.findChildViewById(rootView, id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.iv_plant;
            ImageView ivPlant = ViewFinder.findChildViewById(rootView, id);
            if (ivPlant == null) {
                break missingId;
            }

            // The lock area and the subscribe button are both mandatory, so a layout variant
            // without them cannot be bound.
            id = R.id.ll_premium_locked;
            LinearLayout llPremiumLocked = ViewFinder.findChildViewById(rootView, id);
            if (llPremiumLocked == null) {
                break missingId;
            }

            // The same ll_title id is looked up as a LinearLayout in NoteBottomSheetBinding and
            // TorviRiaActivitiesBinding; here it is a RelativeLayout.
            id = R.id.ll_title;
            RelativeLayout llTitle = ViewFinder.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_ppm_content;
            RelativeLayout rlPpmContent = ViewFinder.findChildViewById(rootView, id);
            if (rlPpmContent == null) {
                break missingId;
            }

            id = R.id.tv_ec_value;
            TextView tvEcValue = ViewFinder.findChildViewById(rootView, id);
            if (tvEcValue == null) {
                break missingId;
            }

            id = R.id.tv_ph_value;
            TextView tvPhValue = ViewFinder.findChildViewById(rootView, id);
            if (tvPhValue == null) {
                break missingId;
            }

            id = R.id.tv_plant_name;
            TextView tvPlantName = ViewFinder.findChildViewById(rootView, id);
            if (tvPlantName == null) {
                break missingId;
            }

            id = R.id.tv_ppm_value;
            TextView tvPpmValue = ViewFinder.findChildViewById(rootView, id);
            if (tvPpmValue == null) {
                break missingId;
            }

            // This is reached only when all ten views exist; a root that is not a RelativeLayout
            // throws ClassCastException at this cast.
            return new PpmTableItemBinding((RelativeLayout) rootView, btnSubsPremium, ivDropdown,
                    ivPlant, llPremiumLocked, llTitle, rlPpmContent, tvEcValue, tvPhValue,
                    tvPlantName, tvPpmValue);
        }
        // For example, with the button, icons and lock area found but ll_title missing, id equals
        // R.id.ll_title and the exception text ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
