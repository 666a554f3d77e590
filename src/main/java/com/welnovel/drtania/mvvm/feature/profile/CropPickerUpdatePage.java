/*
 * Lets the user pick up to five crops for their profile from a grid of every PlantType, then
 * returns the picked list to the calling activity. onCreate puts the incoming "interest" keys
 * first in the grid and seeds two lists with them: the activity's result list and the adapter's
 * static selectedNames. It then starts LocationLabelTask to fill the common-crops label. The
 * search box rebuilds the adapter on each keystroke, and the grid click handler toggles a crop in
 * both lists together. Save returns the list under "updatecropselected" only when it is non-empty;
 * otherwise a warning dialog shows.
 */
package com.welnovel.drtania.mvvm.feature.profile;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import adapter.PlantSelectAdapter;
import app.camera.viewfinder.KeyboardUtils;
import app.dialog3.CropWarningDialog;
import app.otp.CropItemView;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import session.UserSessionStore;
import utils.LocationTracker;

import java.util.ArrayList;

public class CropPickerUpdatePage extends AppCompatActivity {

    private static final String TAG = CropPickerUpdatePage.class.getSimpleName();
    /**
     * Values handed back on save. The list starts with the incoming interests and is changed only
     * by the grid click handler, which holds it to five entries.
     */
    private ArrayList<String> selectedCrops;
    private Button saveButton;
    /**
     * Replaced on every search keystroke, so it always matches what the grid shows, and click
     * positions index into the visible, possibly filtered, list.
     */
    private PlantSelectAdapter adapter;
    private LocationTracker locationProvider;
    private EditText searchInput;
    private TextView commonCropsText;
    private GridView gridView;
    private ArrayList<PlantType> allCrops;
    private ActionBar actionBar;
    private Toolbar toolbar;

    /**
     * Binds the grid and the save button to their event handlers.
     */
    private void setupListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position is relative to the current adapter, so after a search filters the grid,
                // position 0 is the first match rather than the first crop overall.
                String cropKey = adapter.items.get(position).getKey();

                // selectedNames is static on PlantSelectAdapter, so the selection is kept across
                // the new adapters that each search builds.
                if (PlantSelectAdapter.selectedNames.indexOf(cropKey) > -1) {
                    PlantSelectAdapter.selectedNames.remove(cropKey);
                    ((CropItemView) view).highlight(false);
                    // Deselection has no cap, so the user can always drop a crop, even with five
                    // chosen.
                    selectedCrops.remove(adapterView.getItemAtPosition(position));
                } else {
                    // Caps the selection at five: with five chosen, tapping a sixth unselected
                    // crop does nothing, with no highlight and no message.
                    if (selectedCrops.size() < 5) {
                        PlantSelectAdapter.selectedNames.add(cropKey);
                        ((CropItemView) view).highlight(true);
                        selectedCrops.add((String) adapterView.getItemAtPosition(position));
                    }
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs at least one crop; otherwise the dialog is shown and the page stays
                // open.
                if (selectedCrops.size() > 0) {
                    Log.d(TAG, "onClick: save clicked");
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("updatecropselected", selectedCrops);
                    // RESULT_OK with the extra is the only way a selection leaves this page;
                    // leaving through the up arrow finishes with no result set, which the caller
                    // receives as RESULT_CANCELED.
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    new CropWarningDialog(CropPickerUpdatePage.this).show();
                }
            }
        });
    }

    /**
     * Shows the crops common around the current location, or the profile city when none are found.
     */
    private class LocationLabelTask extends AsyncTask<Void, Void, Void> {

        private final TextView label;
        private String locationText;

        public LocationLabelTask(TextView label) {

            this.label = label;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the UI thread. The coordinates are joined as "latitude,longitude", e.g.
            // "-6.2,106.8", before the lookup.
            Double _lon = locationProvider.getLongitude();

            locationText = KeyboardUtils.getCommonCrops(locationProvider.getLatitude() + "," + _lon);
            return null;

        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // A non-empty lookup result is shown after the label text with its last character
            // dropped. An empty result falls back to the city of the stored user, and a null city
            // leaves the label as the layout set it.
            if (locationText.length() > 0) {
                label.setText(getResources().getString(R.string.common_crops_around) + " " + locationText.substring(0, locationText.length() - 1));
            } else {
                UserJsonModel userModel = (UserJsonModel) UserSessionStore.Companion.getInstance().loadUser(CropPickerUpdatePage.this).getFirst();
                String kota = userModel.getUserInfo().getFarmerAddress().getCity();
                if(null != kota){
                    label.setText(getResources().getString(R.string.common_crops_around) + " " + kota);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_picker);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle(R.string.choosecrops);
        toolbar.setTitleTextColor(getResources().getColor(R.color.black));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);
        // The light status-bar flag exists only from Android M on, so older versions get a darker
        // bar color; from M on the bar is white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.silverstrong));
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        gridView = findViewById(R.id.gridview);
        saveButton = findViewById(R.id.btn_save);
        commonCropsText = findViewById(R.id.common_crops);
        searchInput = findViewById(R.id.etSearch);

        ArrayList<String> mInterests = new ArrayList<>();
        try {
            mInterests = getIntent().getStringArrayListExtra("interest");

        } catch (Exception e) {

        }

        allCrops = new ArrayList<PlantType>();
        // Current interests go first; the "add_simbol" entry is skipped
        int index = 0;
        for (PlantType plantType : PlantType.values()) {
            if (!plantType.getKey().equals("add_simbol")) {
                if (mInterests.contains(plantType.getKey())) {
                    allCrops.add(index, plantType);
                    index++;
                } else {
                    allCrops.add(plantType);
                }
            }
        }

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String searchKeyword = charSequence.toString().toLowerCase();
                // A blank query, spaces included, restores the full list. Otherwise labels are
                // matched as lowercase substrings, so "Pad" finds any label containing "pad".
                if (searchKeyword.trim().equals("")) {
                    adapter = new PlantSelectAdapter(CropPickerUpdatePage.this, allCrops);
                } else {
                    ArrayList<PlantType> plantTypes = new ArrayList<>();
                    for (int j = 0; j < allCrops.size(); j++) {
                        String label = allCrops.get(j).getLabel().toLowerCase();
                        if (label.contains(searchKeyword)) {
                            plantTypes.add(allCrops.get(j));
                        }
                    }

                    adapter = new PlantSelectAdapter(CropPickerUpdatePage.this, plantTypes);
                }
                adapter.notifyDataSetChanged();
                gridView.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Both selection lists start from the same interests, so the grid highlights and the
        // returned list agree before any tap.
        this.selectedCrops = new ArrayList<String>();
        this.selectedCrops.addAll(mInterests);
        adapter = new PlantSelectAdapter(this, allCrops);
        PlantSelectAdapter.selectedNames = new ArrayList<String>();
        PlantSelectAdapter.selectedNames.addAll(mInterests);
        new KeyboardUtils();
        gridView.setAdapter(adapter);
        locationProvider = new LocationTracker(this);
        // The task reads locationProvider in the background, so the tracker has to be created on
        // the line before.
        new LocationLabelTask(commonCropsText).execute();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
