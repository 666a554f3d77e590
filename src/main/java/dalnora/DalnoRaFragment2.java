/*
 * Shows one land's details and passes the user's choices outward. create stores the land as a Gson
 * JSON string under "LAND_MODEL", readArguments decodes it, and initViews writes it into the
 * views. The add-plant row opens TorviRiaAddPlantActivity with request code 142, and
 * onActivityResult hands the chosen plant to the PlantSelectListener. The edit button calls that
 * listener directly. binding, land and tooltip are shared across these methods, and binding holds
 * views only while the fragment's view exists.
 */
package dalnora;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.skydoves.balloon.Balloon;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.torviria.common.LandCommon;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaAddPlantActivity;

import app.binding.TorviRiaInfoBinding;
import app.bravelix.ActivityItem2;
import app.photo.ResourceUtils;
import app.photo.ToastHelper;
import app.torviria.adapter.PlantAdapter;
import app.ui.report.PopupTooltipBalloonFactory;
import base.BaseFragment;

/**
 * The land's information tab: its area, status and plants. Adding a plant and editing the land
 * are handed to the PlantSelectListener, which saves them.
 */
public final class DalnoRaFragment2 extends BaseFragment {
    /**
     * Set in createContentView and cleared in onDestroyView; initViews dereferences it, so it may
     * only be used between those two calls.
     */
    private TorviRiaInfoBinding binding;
    private LandCommon.Land land;
    /**
     * Held only in memory, not in the arguments; while it is null, edit clicks and returned plants
     * are dropped.
     */
    private PlantSelectListener callback;
    private Balloon tooltip;

    /**
     * The land travels as Gson JSON under "LAND_MODEL", as for the other two tabs.
     */
    public static DalnoRaFragment2 create(LandCommon.Land land) {
        Bundle args = new Bundle();
        args.putString("LAND_MODEL", new Gson().toJson(land));
        DalnoRaFragment2 fragment = new DalnoRaFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void readArguments(Bundle arguments) {
        // When "LAND_MODEL" is absent, land stays null, and initViews then wires only the edit
        // button.
        arguments = getArguments();
        if (arguments != null && arguments.getString("LAND_MODEL") != null) {
            land = new Gson().fromJson(arguments.getString("LAND_MODEL"), new LandTypeToken().getType());
        }
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TorviRiaInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public void initViews() {
        binding.editButton.setOnClickListener(v -> {
            if (callback != null) callback.onEditClicked();
        });
        if (land == null) return;

        // Sizes are shown with a decimal comma, as in the land list.
        binding.landAreaValue.setText(String.valueOf(land.getSize()).replace(".", ",") + " " + land.getSizeUnit());
        TextView status = binding.landStatusValue;
        // Text, text colour and background all follow getActive(): secondaryColor with the green
        // drawable when active, red text with the red drawable otherwise.
        status.setText(land.getActive() ? "Aktif" : "Tidak Aktif");
        status.setTextColor(ResourceUtils.getColor(requireContext(), land.getActive() ? R.color.secondaryColor : R.color.red_text));
        status.setBackground(ResourceUtils.getDrawable(requireContext(),
                land.getActive() ? R.drawable.round_green_transparent_5dp : R.drawable.round_red_transparant_5dp));

        // One balloon serves both the plant rows and the help icon, and it is given the view's
        // lifecycle owner rather than the fragment's.
        tooltip = new PopupTooltipBalloonFactory().create(requireContext(), getViewLifecycleOwner());
        binding.commoditiesList.setAdapter(new PlantAdapter(requireContext(), land.getPlants(), tooltip));
        binding.helpImage.setOnClickListener(v -> {
            // The text is set on each click, and the balloon then shows below the tapped icon; if
            // the content lacks tv_tooltip, the balloon shows whatever it already holds.
            TextView text = tooltip.getContentView().findViewById(R.id.tv_tooltip);
            if (text != null) text.setText("HST (Hari Setelah Tanam) adalah umur tanaman sejak tanggal tanam.");
            tooltip.showAlignBottom(v);
        });

        // A land holds at most two plants, as in the land form.
        binding.addPlantLayout.setOnClickListener(v -> {
            // With one plant (1 < 2) the picker opens; with two plants the toast is shown instead.
            if (land.getPlants().size() < 2) {
                // Request code 142 is matched again in onActivityResult.
                startActivityForResult(new Intent(requireContext(), TorviRiaAddPlantActivity.class), 142);
            } else {
                ToastHelper.INSTANCE.showToast(requireContext(), "Lahan hanya bisa ditanam 2 tanaman");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and missing data are ignored; the plant is read
        // as a Parcelable under "selected_plant".
        if (requestCode == 142 && resultCode == Activity.RESULT_OK && data != null) {
            ActivityItem2 item = data.getParcelableExtra("selected_plant");
            if (item != null && callback != null) callback.onPlantSelected(item);
        }
    }

    public void setCallback(PlantSelectListener callback) {
        this.callback = callback;
    }

    /**
     * onPlantSelected gets a plant chosen in TorviRiaAddPlantActivity; onEditClicked asks for the
     * land form.
     */
    public interface PlantSelectListener {
        void onPlantSelected(ActivityItem2 item);

        void onEditClicked();
    }
}
