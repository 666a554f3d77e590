/*
 * Lets the user pick a plant, a planting date, a harvest date and a note, then returns them to the
 * caller as an ActivityItem2 under "selected_plant" with an "is_edit" flag. An ActivityItem2
 * passed in under "selected_plant" switches the screen to edit mode. initViews stores that item
 * and observeViewModel prefills the views and the date millis from it, so initViews must run
 * first. Tapping the plant area opens ChoosePlantActivity with request code 142, and
 * onActivityResult replaces plantId and redraws the plant row. The send button checks plantId and
 * both dates, resolves the plant type, sets RESULT_OK and finishes.
 */
package com.welnovel.drtania.mvvm.feature.torviria.view;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity;

import app.binding.TorviRiaAddPlantBinding;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;

import app.bravelix.ActivityItem2;

import app.photo.ToastHelper;

public final class TorviRiaAddPlantActivity extends BaseActivity {
    /**
     * Set in initBinding; every other method reads it, so initBinding must run before them.
     */
    private TorviRiaAddPlantBinding binding;
    /**
     * An empty string means no plant is chosen yet; the send button and the initial layout both
     * test its length for this.
     */
    private String plantId;
    /**
     * The plant being edited, or null for a new entry; bindPlant falls back to it for any field
     * the chosen plant lacks.
     */
    private ActivityItem2 selectedPlant;
    /**
     * Set only in initViews, when an item is passed in; it changes the button label and is
     * returned as "is_edit".
     */
    private boolean isEdit;
    /**
     * Epoch milliseconds of the picked day; 0 means no day is picked yet, and the send button
     * rejects that.
     */
    private long plantingDateMillis;
    private long harvestingDateMillis;
    /**
     * Uses the default locale and UTC, matching the picker's UTC midnight selections. The same
     * pattern produces both the shown labels and
     * the saved date strings.
     */
    private final SimpleDateFormat dateFormat;

    public TorviRiaAddPlantActivity() {
        this.plantId = "";
        this.dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // Shows the chosen plant, falling back to the plant passed in for editing
    private final void bindPlant(ChoosePlantModel plant) {
        ImageView plantImage = this.binding.ivPlantImage;
        Integer iconRes;
        // Each field falls back on its own: the icon can come from the selected plant while the
        // name comes from the chosen one.
        if (plant == null) {
            iconRes = null;
        } else {
            iconRes = plant.getIdDrawable();
        }

        if (iconRes == null) {
            ActivityItem2 current = this.selectedPlant;
            if (current == null) {
                iconRes = null;
            } else {
                iconRes = current.getIdDrawable();
            }
        }

        // The icon is unboxed here from an Integer that has been through both fallbacks.
        plantImage.setImageResource(iconRes);
        TextView plantNameView = this.binding.tvPlantName;
        String plantName;
        if (plant == null) {
            plantName = null;
        } else {
            plantName = plant.getPlantName();
        }

        if (plantName == null) {
            ActivityItem2 current = this.selectedPlant;
            if (current == null) {
                plantName = null;
            } else {
                plantName = current.getPlantName();
            }
        }

        plantNameView.setText(plantName);
        // Once a plant is shown, the choose prompt and any earlier "no plant" error are hidden.
        this.binding.llPlantChoose.setVisibility(View.GONE);
        this.binding.llPlantChosen.setVisibility(View.VISIBLE);
        this.binding.tvPlantError.setVisibility(View.GONE);
    }

    @Override
    public void initViews() {
        // The extra is present only when editing; its id fills plantId, so the layout and the send
        // check treat a plant as already chosen.
        ActivityItem2 plant = (ActivityItem2) this.getIntent().getParcelableExtra("selected_plant");
        this.selectedPlant = plant;
        if (plant != null) {
            this.plantId = plant.getIdPlant();
            this.isEdit = true;
        }

    }

    @Override
    public void initBinding() {
        this.binding = TorviRiaAddPlantBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.init(this);
        // Both pickers open on today's UTC midnight, but the millis fields change only when a day
        // is confirmed.
        MaterialDatePicker<Long> plantingDatePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Pilih Tanggal Tanam")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();
        MaterialDatePicker<Long> harvestingDatePicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Pilih Tanggal Panen")
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();
        TorviRiaAddPlantBinding binding = this.binding;
        // One intent serves both tap targets, and both use request code 142, which
        // onActivityResult checks for.
        Intent selectPlantIntent = new Intent(this, ChoosePlantActivity.class);
        Toolbar toolbar = binding.toolbar;
        toastHelper.setupToolbar(toolbar, "Tambahkan Tanaman", this);
        binding.tvSelectPlant.setOnClickListener(view -> this.startActivityForResult(selectPlantIntent, 142));
        binding.llPlantChosen.setOnClickListener(view -> this.startActivityForResult(selectPlantIntent, 142));
        // With no plant the choose prompt is shown; otherwise the chosen row is shown and, in edit
        // mode, filled from selectedPlant.
        if (this.plantId.length() == 0) {
            binding.llPlantChoose.setVisibility(View.VISIBLE);
            binding.llPlantChosen.setVisibility(View.GONE);
            binding.tvPlantError.setVisibility(View.GONE);
        } else {
            binding.llPlantChoose.setVisibility(View.GONE);
            binding.llPlantChosen.setVisibility(View.VISIBLE);
            binding.tvPlantError.setVisibility(View.GONE);
            if (this.isEdit) {
                binding.btnSend.setText("Simpan");
            }

            ActivityItem2 plant = this.selectedPlant;
            if (plant != null) {
                // Copying the stored millis lets an edit be sent without picking the dates again.
                this.harvestingDateMillis = plant.getHarvestingTimestamp();
                this.plantingDateMillis = plant.getPlantingTimestamp();
                // A null argument makes bindPlant take both icon and name from selectedPlant.
                this.bindPlant(null);
                // Stored date strings replace the label only when non-empty, so an empty one
                // leaves the layout's own text.
                if (plant.getHarvestingDate().length() > 0) {
                    binding.tvHarvestingDate.setText(plant.getHarvestingDate());
                }

                if (plant.getPlantingDate().length() > 0) {
                    binding.tvPlantingDate.setText(plant.getPlantingDate());
                }

                binding.etVariety.setText(plant.getNote());
            }
        }

        // Checks run in order (plant, then planting date, then harvest date), and the first
        // failure stops the send.
        binding.btnSend.setOnClickListener(view -> {
            if (this.plantId.length() == 0) {
                binding.tvPlantError.setVisibility(View.VISIBLE);
                binding.tvPlantError.requestFocus();
                return;
            }

            if (this.plantingDateMillis == 0L) {
                ToastHelper.INSTANCE.showToast(this, "Tanggal tanam tidak boleh kosong!");
                return;
            }

            if (this.harvestingDateMillis == 0L) {
                ToastHelper.INSTANCE.showToast(this, "Tanggal panen tidak boleh kosong!");
                return;
            }

            PlantType plantType;
            try {
                // An exception thrown by fromId, or by requireNonNull when it returns null, leads
                // to the plant_others fallback.
                plantType = PlantType.Companion.fromId(this.plantId);
                Objects.requireNonNull(plantType);
            } catch (Exception e) {
                e.printStackTrace();
                plantType = PlantType.plant_others;
            }

            if (plantType != null) {
                // The UTC formatter turns each picker value into the same calendar day it stands
                // for, whatever the device time zone is.
                String plantingDate = this.dateFormat.format(Long.valueOf(this.plantingDateMillis));
                String harvestingDate = this.dateFormat.format(Long.valueOf(this.harvestingDateMillis));
                ActivityItem2 result = new ActivityItem2(
                        plantType.getIconRes(),
                        plantType.getKey(),
                        plantType.getLabel(),
                        plantingDate,
                        this.plantingDateMillis,
                        harvestingDate,
                        this.harvestingDateMillis,
                        binding.etVariety.getText().toString());
                // -1 is RESULT_OK; the caller reads "selected_plant" and "is_edit" from this
                // intent.
                this.setResult(-1, new Intent().putExtra("selected_plant", result).putExtra("is_edit", this.isEdit));
                this.finish();
            } else {
                ToastHelper.INSTANCE.showToast(this, "Terjadi kesalahan pada tanaman yang dipilih!");
            }
        });
        binding.tvPlantingDate.setOnClickListener(view -> plantingDatePicker.show(this.getSupportFragmentManager(), "DatePickerSelectPlantingDate"));
        binding.tvHarvestingDate.setOnClickListener(view -> harvestingDatePicker.show(this.getSupportFragmentManager(), "DatePickerSelectHarvestingDate"));
        // Stores the confirmed UTC midnight millis and shows them with the same formatter used for
        // the saved strings.
        plantingDatePicker.addOnPositiveButtonClickListener(selection -> {
            this.plantingDateMillis = selection;
            binding.tvPlantingDate.setText(this.dateFormat.format(Long.valueOf(this.plantingDateMillis)));
        });
        harvestingDatePicker.addOnPositiveButtonClickListener(selection -> {
            this.harvestingDateMillis = selection;
            binding.tvHarvestingDate.setText(this.dateFormat.format(Long.valueOf(this.harvestingDateMillis)));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 142 is the request code used when opening ChoosePlantActivity
        if (requestCode == 142 && resultCode == -1) {
            // Here the key is "selectedPlant", not the "selected_plant" used for this screen's own
            // input and output.
            if (data == null) {
                return;
            }

            ChoosePlantModel plant = (ChoosePlantModel) data.getParcelableExtra("selectedPlant");
            if (plant != null) {
                // plantId switches to the newly chosen plant, but isEdit keeps its value, so an
                // edit stays an edit.
                this.plantId = plant.getIdPlant();
                this.bindPlant(plant);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar's up arrow, yet still passes the event to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
