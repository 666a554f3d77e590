/*
 * Shows every plant type with a non-empty label as a three-column grid of selectable items. Plants
 * whose keys arrive in the "selected_plants" intent extra start selected and are placed first.
 * initViews builds the model list and adapter, and initBinding inflates the layout.
 * observeViewModel wires the toolbar, grid and save button, so it needs both of the others to have
 * run first. Saving returns the adapter's selected ids under "update_selected_crops" with
 * RESULT_OK, while back or the matching toolbar item finishes with RESULT_CANCELED and an empty
 * intent.
 */
package com.welnovel.drtania.mvvm.feature.catalog;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import com.google.gson.Gson;

import app.adapter.PlantSelectAdapter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.binding.CropPickerFilterBinding;

import logging.Logger;

import base.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.photo.ToastHelper;

public final class CatalogCropPickerFilterActivity extends BaseActivity {
        private CropPickerFilterBinding binding;
    private ArrayList<String> selectedStrings;
    private PlantSelectAdapter cropPickerFilterAdapter;

    @Override
    public void initViews() {

        // A missing extra becomes an empty list, so every plant starts unselected; keys that match
        // no PlantType are never looked at.
        this.selectedStrings =
                getIntent().getStringArrayListExtra("selected_plants");

        if (this.selectedStrings == null) {
            this.selectedStrings = new ArrayList<>();
        }


        ArrayList<String> allPlantKeys = new ArrayList<>();


        ArrayList<ChoosePlantModel> plants = new ArrayList<>();
        for (PlantType plant : PlantType.values()) {
            // Types with an empty label are left out of the grid entirely, whether or not their
            // key was passed in.
            if (plant.getLabel().length() > 0) {
                if (this.selectedStrings.contains(plant.getKey())) {

                    plants.add(new ChoosePlantModel(
                            plant.getKey(),
                            plant.getLabel(),
                            plant.getIconRes(),
                            true
                    ));
                } else {

                    plants.add(new ChoosePlantModel(
                            plant.getKey(),
                            plant.getLabel(),
                            plant.getIconRes(),
                            false
                    ));
                }
            }
        }


        // Stable sort with SelectedFirstComparator: with enum order A, B (selected), C the list
        // becomes B, A, C, so each group keeps its enum order.
        if (plants.size() > 1) CollectionsKt.sortWith(plants, new SelectedFirstComparator());

        this.cropPickerFilterAdapter = new PlantSelectAdapter(this, plants);
    }

    @Override
    public void initBinding() {
        CropPickerFilterBinding binding= CropPickerFilterBinding.inflate(getLayoutInflater());
        this.binding=binding;
        setContentView(binding.getRoot());

    }

    @Override
    public void loadInitialData() {
    }

    @Override
    public void observeViewModel() {

        ToastHelper toastHelper = ToastHelper.INSTANCE;
        toastHelper.setupWindow(this);
        CropPickerFilterBinding cropPickerFilterBinding = this.binding;

        Toolbar toolbar = cropPickerFilterBinding.toolbar;
        String string = getString(R.string.choosecrops);
        toastHelper.setupToolbar(toolbar,string,this);
        cropPickerFilterBinding.plantsList.setAdapter(this.cropPickerFilterAdapter);
        cropPickerFilterBinding.plantsList.setLayoutManager(new GridLayoutManager(this,3,1,false));

        cropPickerFilterBinding.saveButton.setOnClickListener(view -> {



            Intent intent = new Intent();

            // getSelectedPlantIds is read once for the log and again for the result, both
            // reflecting the adapter's selection at click time.
            Logger.debug("CropPicker " + new Gson().toJson(this.cropPickerFilterAdapter.getSelectedPlantIds()));

            intent.putStringArrayListExtra("update_selected_crops", this.cropPickerFilterAdapter.getSelectedPlantIds());
            // -1 is RESULT_OK; the caller reads the chosen keys from the update_selected_crops
            // extra.
            setResult(-1, intent);
            finish();

        });



    }

    private void finishWithCancel() {
        // 0 is RESULT_CANCELED, so the caller receives no updated selection.
        setResult(0, new Intent());
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    @Override
    public void onBackPressed() {
        finishWithCancel();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item with this id cancels; every other item falls through to the default
        // handling.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finishWithCancel();
        return true;
    }
}
