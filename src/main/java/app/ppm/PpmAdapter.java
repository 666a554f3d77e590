/*
 * Binds a list of PPMModel rows into expandable RecyclerView items, each showing a plant icon, its
 * name and its pH, EC and PPM strings. Tapping a row's title collapses or expands its content
 * panel. Rows at position 5 and beyond show a lock overlay and placeholder values unless
 * SharedPrefManager reports both a login and the stored premium flag. The subscribe button on
 * every row opens TaniaPremiumActivity for logged-in users and NotLoginActivity otherwise.
 */
package app.ppm;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.calculator.PPMModel;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import java.util.List;

import app.binding.PpmTableItemBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.photo.ToastHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PpmAdapter extends RecyclerView.Adapter<PpmAdapter.PpmViewHolder> {
    /**
     * The list is kept as passed, so its size and order drive getItemCount and the bound
     * positions.
     */
    private List<PPMModel> ppmList;
    /**
     * Shown for all three values on locked rows and for any value that is null.
     */
    private final String emptyPlaceholder = "0.0-0.0";

    public static final class PpmViewHolder extends RecyclerView.ViewHolder {
        private final PpmTableItemBinding binding;

        public PpmViewHolder(PpmTableItemBinding _binding) {
            super(_binding.getRoot());
            this.binding = _binding;
        }

        public final PpmTableItemBinding getBinding() {
            return this.binding;
        }
    }

    public PpmAdapter(List<PPMModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.ppmList = list;
    }

    /**
     * Chooses by the panel's current visibility. A VISIBLE panel is collapsed and its arrow
     * rotated with true. Any other state, GONE or INVISIBLE, is expanded and its arrow rotated
     * with false.
     */
    private static final void toggleContent(PpmTableItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        if (binding.rlPpmContent.getVisibility() == View.VISIBLE) {
            ToastHelper toastHelper = ToastHelper.INSTANCE;
            RelativeLayout rlPpmContent = binding.rlPpmContent;
            Intrinsics.checkNotNullExpressionValue(rlPpmContent, "rlPpmContent");
            toastHelper.collapse(rlPpmContent);
            ImageView ivDropdown = binding.ivDropdown;
            Intrinsics.checkNotNullExpressionValue(ivDropdown, "ivDropdown");
            toastHelper.rotateArrow(ivDropdown, true);
            return;
        }
        ToastHelper toastHelper2 = ToastHelper.INSTANCE;
        RelativeLayout rlPpmContent2 = binding.rlPpmContent;
        Intrinsics.checkNotNullExpressionValue(rlPpmContent2, "rlPpmContent");
        toastHelper2.expand(rlPpmContent2);
        ImageView ivDropdown2 = binding.ivDropdown;
        Intrinsics.checkNotNullExpressionValue(ivDropdown2, "ivDropdown");
        toastHelper2.rotateArrow(ivDropdown2, false);
    }

    /**
     * Reads the login state when the button is clicked, not when the row was bound, and starts the
     * chosen activity from the row's own context.
     */
    private static final void openPremiumOrLogin(SharedPrefManager sharedPrefManager, PpmTableItemBinding binding, View view) {
        Intrinsics.checkNotNullParameter(sharedPrefManager, "$sharedPrefManager");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        Intent intent = sharedPrefManager.isLoggedIn() ? new Intent(binding.getRoot().getContext(), TaniaPremiumActivity.class) : new Intent(binding.getRoot().getContext(), NotLoginActivity.class);
        binding.getRoot().getContext().startActivity(intent);
    }

    @Override
    public void onBindViewHolder(PpmAdapter.PpmViewHolder holder, int i) {
        PlantType fromId;
        Intrinsics.checkNotNullParameter(holder, "holder");
        PPMModel model = this.ppmList.get(i);
        // A failing lookup and a null result both end in plant_others, because checkNotNull throws
        // on null and that exception is caught here too.
        try {
            fromId = PlantType.Companion.fromId(model.getId());
            Intrinsics.checkNotNull(fromId);
        } catch (Exception e) {
            e.printStackTrace();
            fromId = PlantType.plant_others;
        }
        PlantType plantType = fromId;
        PpmTableItemBinding binding = holder.getBinding();
        // A new SharedPrefManager is made on every bind, and the button listener below captures
        // it.
        SharedPrefManager sharedPrefManager = new SharedPrefManager(binding.getRoot().getContext());
        Glide.with(binding.ivPlant).load(plantType != null ? Integer.valueOf(plantType.getIconRes()) : null).into(binding.ivPlant);
        binding.tvPlantName.setText(model.getIndonesianName());
        // Listeners are set again on every bind because holders are reused for other positions.
        binding.llTitle.setOnClickListener(view -> toggleContent(binding, view));
        // Rows from index 5 on stay locked unless the user is logged in and the stored flag is set.
        if ((!sharedPrefManager.isLoggedIn() || !sharedPrefManager.getBoolean(sharedPrefManager.premiumKey)) && i >= 5) {
            // Example: a logged-out user sees real values at positions 0 to 4, while position 5
            // shows the lock overlay and 0.0-0.0 in all three fields.
            binding.llPremiumLocked.setVisibility(View.VISIBLE);
            binding.tvPhValue.setText(this.emptyPlaceholder);
            binding.tvEcValue.setText(this.emptyPlaceholder);
            binding.tvPpmValue.setText(this.emptyPlaceholder);
        } else {
            // The overlay is hidden explicitly because a recycled holder may still show it from an
            // earlier locked position.
            binding.llPremiumLocked.setVisibility(View.GONE);
            TextView textView = binding.tvPhValue;
            String ph = model.getPh();
            // Each null value falls back to the placeholder, so no field keeps text from a
            // previously bound row.
            if (ph == null) {
                ph = this.emptyPlaceholder;
            }
            textView.setText(ph);
            TextView textView2 = binding.tvEcValue;
            String ec = model.getEc();
            if (ec == null) {
                ec = this.emptyPlaceholder;
            }
            textView2.setText(ec);
            TextView textView3 = binding.tvPpmValue;
            String ppm = model.getPpm();
            if (ppm == null) {
                ppm = this.emptyPlaceholder;
            }
            textView3.setText(ppm);
        }
        // Attached on every row, locked or not.
        binding.btnSubsPremium.setOnClickListener(view -> openPremiumOrLogin(sharedPrefManager, binding, view));
    }

    @Override
    public PpmAdapter.PpmViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        PpmTableItemBinding inflate = PpmTableItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new PpmViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.ppmList.size();
    }
}
