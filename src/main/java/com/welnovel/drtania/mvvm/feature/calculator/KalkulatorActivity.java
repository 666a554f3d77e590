/*
 * Runs a fertilizer calculator screen. It loads per-plant nutrient data from the calc.json asset
 * and lets the user pick a plant through ChoosePlantActivity and fill in land size, planting
 * distances and spinner choices. It then computes N, P and K amounts and a step-by-step timeline
 * and passes the result as JSON to HasilPerhitunganActivity. Spinner listeners store the selected
 * positions in index fields, which performCalculation later reads along with the text inputs. A
 * plant must be chosen first: onActivityResult sets plantId and plantSelected and fills the inputs
 * from the matching data entry, and a connectivity observer swaps the form for a no-internet
 * layout while offline.
 */
package com.welnovel.drtania.mvvm.feature.calculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import app.analytics.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;
import com.google.gson.Gson;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.calculator.SavingCalculatorResultModel;
import com.welnovel.drtania.mvvm.data.models.calculator.old.CalcData;
import com.welnovel.drtania.mvvm.data.models.calculator.old.Step;
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity;

import app.binding.CalculatorBinding;
import app.binding.PremiumPromoCardBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

import network.ConnectivityObserver;

import app.camera.viewfinder.SharedPrefManager;

import session.UserSessionStore;

public final class KalkulatorActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every handler reads views through it, so it must be set
     * before initViews runs.
     */
    private CalculatorBinding binding;

    /**
     * Entries parsed from calc.json by loadCalcData, which replaces this initial empty list;
     * lookups filter it by an id equal to plantId.
     */
    private List<CalcData> calcDataList = new ArrayList<>();

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Used in onCreate only to check login state; when logged in, the user id is taken from
     * UserSessionStore instead.
     */
    private SharedPrefManager session;

    // Index Spinner
    private int landSizeIndex;
    /**
     * Each index field holds the last position reported by its spinner's listener and starts at 0,
     * so an untouched spinner counts as its first entry; performCalculation uses these indexes on
     * the same string arrays the adapters were built from.
     */
    private int plantPatternIndex;
    private int distance1Index;
    private int distance2Index;
    private int natriumIndex;
    private int phosphorIndex;
    private int kaliumIndex;

    /**
     * Rebuilt on each calculate click and serialized by openResultScreen, so every setter on it
     * must run before that call.
     */
    private SavingCalculatorResultModel result;

    /**
     * Empty until the picker returns a plant; it filters calcDataList in both onActivityResult and
     * performCalculation.
     */
    private String plantId = "";
    private String plantName = "";

    /**
     * Ids of every parsed entry, in file order, sent to the picker as the available_plants extra.
     */
    private List<String> availablePlantIds = new ArrayList<>();

    private UserJsonModel user;
    private final String logTag = "KalkulatorActivity";
    /**
     * Request code shared by openPlantPicker and onActivityResult; both must use the same value
     * for the returned plant to be applied.
     */
    private final int plantRequestCode = 142;

    /**
     * Stays GUEST unless the session is logged in and holds user info; it is sent as the user
     * analytics parameter.
     */
    private String userId = "GUEST";
    /**
     * Set to true only in onActivityResult after a successful pick; ensurePlantSelected blocks
     * calculation while it is false.
     */
    private boolean plantSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        binding = CalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black));
        toolbar.setTitle(getResources().getString(R.string.kalkulator_pupuk));

        setSupportActionBar(toolbar);

        // Below API 23 the status bar only gets a solid color; from API 23 the light-status-bar
        // flag darkens the icons so they stay readable on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getWindow().setStatusBarColor(
                        ContextCompat.getColor(KalkulatorActivity.this, R.color.silverstrong));
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow()
                        .setStatusBarColor(ContextCompat.getColor(KalkulatorActivity.this, R.color.white));
            }
        }

        // requireNonNull fails fast if no action bar was installed; the up arrow it enables is
        // handled in onOptionsItemSelected.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        session = new SharedPrefManager(this);
        if (session.isLoggedIn()) {
            // The first element of loadUser's result is cast to the user model; the nested null
            // checks keep the GUEST default when the user or its info is absent.
            user = (UserJsonModel) UserSessionStore.Companion.getInstance().loadUser(this).getFirst();
            if (user != null) {
                if (user.getUserInfo() != null) {
                    userId = user.getUserInfo().getId();
                }
            }
        }

        // Analytics must be ready before any calculate click, because performCalculation logs
        // through this field.
        firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);

        // Data is loaded before the views are wired, so the plant id list is filled before the
        // picker can be opened.
        loadCalcData();
        initViews();
        observeConnectivity();
    }

    /**
     * Each spinner setup binds a string-array resource to one spinner and records the chosen
     * position in the matching index field; the arrays must match those read back in
     * performCalculation, or the indexes point at other entries.
     */
    private void initViews() {
        setupLandSizeSpinner();
        setupPlantPatternSpinner();

        setupPlantDistanceSpinner1();
        setupPlantDistanceSpinner2();

        setupNatriumSpinner();
        setupPhosphorSpinner();

        setupKaliumSpinner();
        setupCalculateButton();
        setupBannerButtons();
    }

    private void setupPlantPatternSpinner() {
        Spinner plantPatternSpinner = findViewById(R.id.spinnerPolaTanam);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.pola_tanam,
                R.layout.layout_spinner_kalkulator);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        plantPatternSpinner.setAdapter(adapter);
        plantPatternSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position pola tanam : " + position);
                plantPatternIndex = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Uses the second spinner item layout, as the phosphor and kalium spinners do; the distance,
     * pattern and land spinners use the first.
     */
    private void setupNatriumSpinner() {
        Spinner natriumSpinner = findViewById(R.id.spinnerNatrium);
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.natrium, R.layout.layout_spinner_kalkulator_2);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        natriumSpinner.setAdapter(adapter);
        natriumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position natrium : " + position);
                natriumIndex = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupLandSizeSpinner() {
        Spinner landSizeSpinner = findViewById(R.id.spinnerLuasLahan);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.luas_lahan,
                R.layout.layout_spinner_kalkulator);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        landSizeSpinner.setAdapter(adapter);
        landSizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position luas lahan : " + position);
                landSizeIndex = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both distance spinners share the distance array, so index 0 means the same option for each;
     * performCalculation divides a distance by 100 when its index is 0.
     */
    private void setupPlantDistanceSpinner1() {
        Spinner spinnerJarak1 = findViewById(R.id.spinnerJarak1);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.distance,
                R.layout.layout_spinner_kalkulator);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        spinnerJarak1.setAdapter(adapter);
        spinnerJarak1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position jarak tanam 1 : " + position);
                distance1Index = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupPlantDistanceSpinner2() {
        Spinner spinnerJarak2 = findViewById(R.id.spinnerJarak2);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.distance,
                R.layout.layout_spinner_kalkulator);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        spinnerJarak2.setAdapter(adapter);
        spinnerJarak2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position jarak tanam 2 : " + position);
                distance2Index = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupPhosphorSpinner() {
        Spinner spinnerFosfor = findViewById(R.id.spinnerFosfor);
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.fosfor, R.layout.layout_spinner_kalkulator_2);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        spinnerFosfor.setAdapter(adapter);
        spinnerFosfor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position fosfor : " + position);

                phosphorIndex = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupKaliumSpinner() {
        Spinner spinnerKalium = findViewById(R.id.spinnerKalium);
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(this, R.array.kalium, R.layout.layout_spinner_kalkulator_2);
        adapter.setDropDownViewResource(R.layout.layout_spinner_kalkulator_showed);
        spinnerKalium.setAdapter(adapter);
        spinnerKalium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(logTag, "position kalium : " + position);

                kaliumIndex = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Static form of the click handler, with the activity passed in as this$0. It reads all
     * inputs, scales them, looks up the plant's data entry, builds totals and a timeline, logs an
     * analytics event and opens the result screen.
     */
    private static void performCalculation(KalkulatorActivity this$0, CalculatorBinding binding, View view) {
        // Stops and shows the not-chosen hint when no plant has been picked.
        if (!this$0.ensurePlantSelected()) {
            return;
        }

        this$0.result = new SavingCalculatorResultModel();

        String[] arrayLuasLahan = this$0.getResources().getStringArray(R.array.luas_lahan);
        String[] arrayPolaTanam = this$0.getResources().getStringArray(R.array.pola_tanam);
        String[] arrayJarakTanam = this$0.getResources().getStringArray(R.array.distance);
        String[] arrayNatrium = this$0.getResources().getStringArray(R.array.natrium);
        String[] arrayFosfor = this$0.getResources().getStringArray(R.array.fosfor);
        String[] arrayKalium = this$0.getResources().getStringArray(R.array.kalium);

        // An empty land field counts as 0, which makes every amount 0; empty distances default to
        // 1. Text that is not a number makes parseDouble throw NumberFormatException.
        double dataLuasLahan = 0.0d;
        if (binding.luasLahanInput.getText().toString().length() > 0) {
            dataLuasLahan = Double.parseDouble(binding.luasLahanInput.getText().toString());
        }

        double dataJarak1 = 1.0d;
        if (binding.jarak1Input.getText().toString().length() > 0) {
            dataJarak1 = Double.parseDouble(binding.jarak1Input.getText().toString());
        }

        double dataJarak2 = 1.0d;
        if (binding.jarak2Input.getText().toString().length() > 0) {
            dataJarak2 = Double.parseDouble(binding.jarak2Input.getText().toString());
        }

        // Positions map back to the labels shown in the spinners; the land label and the first
        // distance label are stored in the result.
        String luasLahanDropdownValue = arrayLuasLahan[this$0.landSizeIndex];
        String polaTanamDropdownValue = arrayPolaTanam[this$0.plantPatternIndex];
        String jarak1DropdownValue = arrayJarakTanam[this$0.distance1Index];
        String jarak2DropdownValue = arrayJarakTanam[this$0.distance2Index];

        String natriumDropdownValue = arrayNatrium[this$0.natriumIndex];
        String fosforDropdownValue = arrayFosfor[this$0.phosphorIndex];
        String kaliumDropdownValue = arrayKalium[this$0.kaliumIndex];

        // Collects the entries whose id equals plantId. Only the first match is used below, and at
        // least one is required, since get(0) on an empty list throws IndexOutOfBoundsException.
        List<CalcData> filteredCalcData = new ArrayList<>();
        for (CalcData element : this$0.calcDataList) {
            if (Objects.equals(element.getId(), this$0.plantId)) {
                filteredCalcData.add(element);
            }
        }

        // Distance index 0 divides the typed value by 100, e.g. 50 becomes 0.5; the autofill
        // selects position 1, so filled-in values pass through unchanged.
        if (this$0.distance1Index == 0) {
            dataJarak1 /= 100.0;
        }

        if (this$0.distance2Index == 0) {
            dataJarak2 /= 100.0;
        }

        // Pattern 0 uses the first distance alone, pattern 1 multiplies both distances, and any
        // other pattern squares the first; e.g. with 0.5 and 0.4 these give 0.5, 0.2 and 0.25.
        double plantingPattern;
        if (this$0.plantPatternIndex == 0) {
            plantingPattern = dataJarak1;
        } else if (this$0.plantPatternIndex == 1) {
            plantingPattern = dataJarak1 * dataJarak2;
        } else {
            plantingPattern = dataJarak1 * dataJarak1;
        }

        // Land index 1 divides by 10000, e.g. 25000 becomes 2.5; any other index keeps the typed
        // value.
        if (this$0.landSizeIndex == 1) {
            dataLuasLahan /= 10000.0;
        }

        // Totals scale the plant's nutrient figures by land size, e.g. total_n 120 with land 2.5
        // gives 300.0.
        double calcN = this$0.roundToThreeDecimals(filteredCalcData.get(0).getTotal_n() * dataLuasLahan);
        double calcP = this$0.roundToThreeDecimals(filteredCalcData.get(0).getTotal_p() * dataLuasLahan);
        double calcK = this$0.roundToThreeDecimals(filteredCalcData.get(0).getTotal_k() * dataLuasLahan);

        SavingCalculatorResultModel.N n = new SavingCalculatorResultModel.N();
        SavingCalculatorResultModel.P p = new SavingCalculatorResultModel.P();
        SavingCalculatorResultModel.K k = new SavingCalculatorResultModel.K();

        n.setWeight(calcN + this$0.getResources().getString(R.string.unit_hitung));
        p.setWeight(calcP + this$0.getResources().getString(R.string.unit_hitung));
        k.setWeight(calcK + this$0.getResources().getString(R.string.unit_hitung));

        // Bag counts divide each rounded total by 50, e.g. 300.0 gives 6.0, and then append the
        // bag label.
        n.setSize(this$0.roundToThreeDecimals(calcN / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));
        p.setSize(this$0.roundToThreeDecimals(calcP / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));
        k.setSize(this$0.roundToThreeDecimals(calcK / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));

        FirebaseAnalytics firebaseAnalytics = this$0.firebaseAnalytics;
        // The event records the user, the plant, the scaled area and both scaled distances, all
        // taken after the divisions above.
        ParametersBuilder params = new ParametersBuilder();
        params.param("user", getUserId(this$0));
        params.param("plant", getPlantId(this$0));
        params.param("area", dataLuasLahan);
        params.param("jarak_tanam_satu", dataJarak1);
        params.param("jarak_tanam_dua", dataJarak2);
        Bundle bundle = params.getBundle();
        firebaseAnalytics.logEvent("fertilizer_calculator", bundle);

        // Each step of the plant's entry becomes one timeline row whose amounts are the step's
        // percentages of the rounded totals, e.g. 0.25 of 300.0 gives 75.0 and 1.5 bags.
        List<SavingCalculatorResultModel.FertilizerTimeline> fertilizerTimeline = new ArrayList<>();
        for (Step it : filteredCalcData.get(0).getSteps()) {
            SavingCalculatorResultModel.FertilizerTimeline timeline =
                    new SavingCalculatorResultModel.FertilizerTimeline();
            timeline.setTitle(it.getStep());
            timeline.setNotes(it.getDescription());

            SavingCalculatorResultModel.N calcN1 = new SavingCalculatorResultModel.N();
            SavingCalculatorResultModel.P calcP1 = new SavingCalculatorResultModel.P();
            SavingCalculatorResultModel.K calcK1 = new SavingCalculatorResultModel.K();

            double calcN1Value = this$0.roundToThreeDecimals(it.getPercentage_n() * calcN);
            double calcP1Value = this$0.roundToThreeDecimals(it.getPercentage_p() * calcP);
            double calcK1Value = this$0.roundToThreeDecimals(it.getPercentage_k() * calcK);

            calcN1.setWeight(calcN1Value + this$0.getResources().getString(R.string.unit_hitung));
            calcP1.setWeight(calcP1Value + this$0.getResources().getString(R.string.unit_hitung));
            calcK1.setWeight(calcK1Value + this$0.getResources().getString(R.string.unit_hitung));

            calcN1.setSize(this$0.roundToThreeDecimals(calcN1Value / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));
            calcP1.setSize(this$0.roundToThreeDecimals(calcP1Value / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));
            calcK1.setSize(this$0.roundToThreeDecimals(calcK1Value / 50) + " " + this$0.getResources().getString(R.string.hasil_hitung_bag));

            timeline.setN(calcN1);
            timeline.setP(calcP1);
            timeline.setK(calcK1);

            fertilizerTimeline.add(timeline);
        }

        // Fields are written onto result, which was created at the start of this method, before
        // openResultScreen serializes it; the distance string joins the number and its label with
        // no space.
        SavingCalculatorResultModel savingCalculatorResultModel = this$0.result;
        if (savingCalculatorResultModel != null) {
            savingCalculatorResultModel.setLandSize(String.valueOf(dataLuasLahan));
        }

        SavingCalculatorResultModel savingCalculatorResultModel2 = this$0.result;
        if (savingCalculatorResultModel2 != null) {
            savingCalculatorResultModel2.setLandSizeFormat(luasLahanDropdownValue);
        }

        SavingCalculatorResultModel savingCalculatorResultModel3 = this$0.result;
        if (savingCalculatorResultModel3 != null) {
            savingCalculatorResultModel3.setPlantingDistance1("" + dataJarak1 + jarak1DropdownValue);
        }

        SavingCalculatorResultModel savingCalculatorResultModel4 = this$0.result;
        if (savingCalculatorResultModel4 != null) {
            savingCalculatorResultModel4.setPlantingPattern(String.valueOf(plantingPattern));
        }

        SavingCalculatorResultModel savingCalculatorResultModel5 = this$0.result;
        if (savingCalculatorResultModel5 != null) {
            savingCalculatorResultModel5.setFertilizerTimeline(fertilizerTimeline);
        }

        SavingCalculatorResultModel savingCalculatorResultModel6 = this$0.result;
        if (savingCalculatorResultModel6 != null) {
            // The FertilizerTotal constructor takes K, N and P in that order.
            savingCalculatorResultModel6.setFertilizerTotal(new SavingCalculatorResultModel.FertilizerTotal(k, n, p));
        }

        SavingCalculatorResultModel savingCalculatorResultModel7 = this$0.result;
        if (savingCalculatorResultModel7 != null) {
            savingCalculatorResultModel7.setPlantId(this$0.plantId);
        }

        SavingCalculatorResultModel savingCalculatorResultModel8 = this$0.result;
        if (savingCalculatorResultModel8 != null) {
            savingCalculatorResultModel8.setPlantName(this$0.plantName);
        }

        // Runs last so the JSON carries every field set above.
        this$0.openResultScreen();
    }

    /**
     * The click listener forwards to the static handler with this activity and the binding
     * captured here.
     */
    private void setupCalculateButton() {
        final CalculatorBinding binding = this.binding;
        binding.hitungPupukText.setOnClickListener(v -> performCalculation(KalkulatorActivity.this, binding, v));
    }

    /**
     * The close button hides the promo card's root with GONE, so the card frees its space; tapping
     * the card itself opens PPMTableActivity.
     */
    private void setupBannerButtons() {
        final CalculatorBinding binding = this.binding;

        final PremiumPromoCardBinding promoBinding = binding.ppmTable;

        promoBinding.closeButton.setOnClickListener(v -> hideBanner(promoBinding, v));

        promoBinding.getRoot().setOnClickListener(v -> openPpmTable(KalkulatorActivity.this, v));
    }

    private static void openPpmTable(KalkulatorActivity this$0, View it) {
        this$0.startActivity(new Intent(this$0, PPMTableActivity.class));
    }

    private static void hideBanner(PremiumPromoCardBinding promoBinding, View it) {
        promoBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Reads a whole asset as UTF-8 text through an 8 KB buffer. The reader is closed on both
     * success and failure, and an IOException is printed and turned into a null return.
     */
    private String readAssetFile(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            String text;
            try {
                text = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable cause) {
                // close the reader and keep the read failure as the primary error
                CloseableKt.closeFinally(bufferedReader, cause);
                // Rethrows after closing; the outer block catches only IOException, so other
                // failures propagate to the caller.
                throw cause;
            }
            CloseableKt.closeFinally(bufferedReader, null);
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses calc.json into calcDataList through the list type token and records each entry's id
     * in availablePlantIds. It is called once from onCreate; a second call would append the ids
     * again.
     */
    public final void loadCalcData() {
        String jsonFileString = readAssetFile(getApplicationContext(), "calc.json");
        Gson gson = new Gson();
        Type listCalcData = new CalcDataListTypeToken().getType();
        this.calcDataList = (List) gson.fromJson(jsonFileString, listCalcData);

        for (CalcData calcData : calcDataList) {
            availablePlantIds.add(calcData.getId());
            Log.i("HEHE: ", calcData.getId());
        }

        for (String id : availablePlantIds) {
            Log.i("ITEM: ", id);
        }
    }

    /**
     * Sends a copy of the id list, so the picker receives its own ArrayList; the chosen plant
     * comes back through onActivityResult under plantRequestCode.
     */
    private void openPlantPicker() {
        Intent intent = new Intent(this, ChoosePlantActivity.class);
        intent.putStringArrayListExtra("available_plants",
                new ArrayList<>(availablePlantIds));
        startActivityForResult(intent, plantRequestCode);
    }

    /**
     * Public with a single View parameter, which is the signature Android requires for a layout
     * onClick handler.
     */
    public final void gotoSelectPlant(View view) {
        openPlantPicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from this activity's picker request is handled; a cancelled
        // pick leaves the previous plant in place.
        if (requestCode == plantRequestCode && resultCode == Activity.RESULT_OK) {
            // After the first pick, tapping the crop card opens the picker again so the plant can
            // be changed.
            setupChangePlantButton();

            CalculatorBinding binding = this.binding;
            binding.selectPlantText.setVisibility(View.GONE);
            binding.cropLayout.setVisibility(View.VISIBLE);
            binding.plantNotChoosedText.setVisibility(View.GONE);
            // This unlocks performCalculation.
            plantSelected = true;

            if (data != null) {
                // The selected plant arrives as a parcelable under selectedPlant. Its id drives
                // the lookup below, and the same lookup in performCalculation relies on the
                // plantId set here.
                ChoosePlantModel selectedPlant = data.getParcelableExtra("selectedPlant");

                plantId = selectedPlant.getIdPlant();
                plantName = selectedPlant.getPlantName();

                binding.cropFruitImage.setImageResource(selectedPlant.getIdDrawable());
                binding.cropNameText.setText(selectedPlant.getPlantName());

                List<CalcData> filteredCalcData = new ArrayList<>();
                for (CalcData element : this.calcDataList) {
                    if (Objects.equals(element.getId(), this.plantId)) {
                        filteredCalcData.add(element);
                    }
                }

                // AUTO FILL
                // Pola Tanam
                String[] pola_tanam_array = getResources().getStringArray(R.array.pola_tanam);
                // Kotlin's indexOf returns -1 when the entry's pattern string is not in the array.
                int data_pattern_index =
                        ArraysKt.indexOf(pola_tanam_array, filteredCalcData.get(0).getPattern());
                binding.polaTanamSpinner.setSelection(data_pattern_index);
                // Data Distance 1
                binding.jarak1Input.setText(String.valueOf(filteredCalcData.get(0).getSide_1()));
                // Position 1 is selected so that performCalculation skips the divide-by-100 branch
                // for the filled value.
                binding.jarak1Spinner.setSelection(1);
                // Data Distance 2
                if (data_pattern_index == 0) {
                    binding.jarak2Text.setVisibility(View.GONE);
                    binding.jarak2Input.setVisibility(View.GONE);
                    binding.jarak2Spinner.setVisibility(View.GONE);
                } else {
                    binding.jarak2Text.setVisibility(View.VISIBLE);
                    binding.jarak2Input.setVisibility(View.VISIBLE);
                    binding.jarak2Spinner.setVisibility(View.VISIBLE);
                    binding.jarak2Input.setText(String.valueOf(filteredCalcData.get(0).getSide_2()));
                    binding.jarak2Spinner.setSelection(1);
                }
                // Natrium
                String[] natrium_array = getResources().getStringArray(R.array.natrium);
                // The default N, P and K strings are matched against each array by their text, as
                // the pattern is.
                int data_natrium_index =
                        ArraysKt.indexOf(natrium_array, filteredCalcData.get(0).getDefault_n());
                binding.npkContent.spinnerNatrium.setSelection(data_natrium_index);
                // Fosfor
                String[] phosphor_array = getResources().getStringArray(R.array.fosfor);
                int data_phosphor_index =
                        ArraysKt.indexOf(phosphor_array, filteredCalcData.get(0).getDefault_p());
                binding.npkContent.spinnerFosfor.setSelection(data_phosphor_index);
                // Kalium
                String[] kalium_array = getResources().getStringArray(R.array.kalium);
                int data_kalium_index =
                        ArraysKt.indexOf(kalium_array, filteredCalcData.get(0).getDefault_k());
                binding.npkContent.spinnerKalium.setSelection(data_kalium_index);
            }
        }
    }

    /**
     * Registered after a successful pick; registering again on later picks just replaces the
     * listener.
     */
    private void setupChangePlantButton() {
        CalculatorBinding binding = this.binding;
        binding.cropLayout.setOnClickListener(v -> onChangePlantClicked(this, v));
    }

    private static void onChangePlantClicked(KalkulatorActivity this$0, View view) {
        this$0.openPlantPicker();
    }

    /**
     * On failure it also shows the hint, which stays visible until a later successful pick hides
     * it.
     */
    private boolean ensurePlantSelected() {
        if (!plantSelected) {
            CalculatorBinding binding = this.binding;
            binding.plantNotChoosedText.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    /**
     * Gson serializes result into the request string extra that the result screen receives.
     */
    private void openResultScreen() {
        Intent intent = new Intent(this, HasilPerhitunganActivity.class);
        Gson gson = new Gson();
        intent.putExtra("request", gson.toJson(result));
        startActivity(intent);
    }

    /**
     * Rounds to three decimals with Math.round, e.g. 1.23456 gives 1234.56, which rounds to 1235,
     * so the result is 1.235.
     */
    private double roundToThreeDecimals(double value) {
        return Math.round(value * 1000.0) / 1000.0;
    }

    private void observeConnectivity() {
        // Called once from onCreate. The observer is attached with this activity as its lifecycle
        // owner.
        new ConnectivityObserver(this).observe(this, isConnected -> updateConnectivityViews(this, isConnected));
    }

    /**
     * Shows either the no-internet layout or the form, never both.
     */
    private static void updateConnectivityViews(KalkulatorActivity this$0, Boolean isConnected) {
        CalculatorBinding binding = this$0.binding;
        if (isConnected) {
            binding.noInternetLayout.setVisibility(View.GONE);
            binding.calculatorScrollView.setVisibility(View.VISIBLE);
        } else {
            binding.noInternetLayout.setVisibility(View.VISIBLE);
            binding.calculatorScrollView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * getPlantId and getUserId supply the plant and user analytics parameters in
     * performCalculation.
     */
    public static final String getPlantId(KalkulatorActivity this$0) {
        return this$0.plantId;
    }

    public static final String getLogTag(KalkulatorActivity this$0) {
        return this$0.logTag;
    }

    public static final String getUserId(KalkulatorActivity this$0) {
        return this$0.userId;
    }

    /**
     * Each of these setters writes the same field that the matching spinner listener writes.
     */
    public static final void setLandSizeIndex(KalkulatorActivity this$0, int position) {
        this$0.landSizeIndex = position;
    }

    public static final void setPlantPatternIndex(KalkulatorActivity this$0, int position) {
        this$0.plantPatternIndex = position;
    }

    public static final void setDistance1Index(KalkulatorActivity this$0, int position) {
        this$0.distance1Index = position;
    }

    public static final void setNatriumIndex(KalkulatorActivity this$0, int position) {
        this$0.natriumIndex = position;
    }

    public static final void setDistance2Index(KalkulatorActivity this$0, int position) {
        this$0.distance2Index = position;
    }

    public static final void setPhosphorIndex(KalkulatorActivity this$0, int position) {
        this$0.phosphorIndex = position;
    }

    public static final void setKaliumIndex(KalkulatorActivity this$0, int position) {
        this$0.kaliumIndex = position;
    }
}
