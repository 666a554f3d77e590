/*
 * Robolectric tests that reach the fertilizer calculator from the home screen tile as a logged-in
 * user. One test picks rice in the plant picker, enters two hectares and checks both the result
 * screen and the row the backend keeps in its calculations table. The other opens the PPM table
 * and checks which of its first seven rows carry the premium lock, before and after the premium
 * flag is stored in SharedPrefManager.
 */
package catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.calculator.HasilPerhitunganActivity;
import com.welnovel.drtania.mvvm.feature.calculator.PPMTableActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** C8: the fertilizer calculator from the home tile: its result, saved on the stand-in, and the PPM table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h1600dp")
public class CalculatorTest {
    /**
     * Kept from setUp so a test can read the tables the app's calls wrote to.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
    }

    /**
     * Shared path to the calculator: open home, let it settle, take the intent it started on its
     * own off the queue, then tap the calculator tile and follow to the screen that tap starts.
     */
    private static Activity openCalculator() throws Exception {
        Activity home = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.nextStarted();
        Screens.tap(home.findViewById(R.id.linlayKalkulatorPupuk));
        Activity calculator = Screens.follow();
        Screens.settle(300);
        return calculator;
    }

    @Test
    public void ricesFertilizerForTwoHectaresIsShownAndSaved() throws Exception {
        Activity calculator = openCalculator();
        Screens.tap(calculator.findViewById(R.id.tvSelectPlant));
        Activity picker = Screens.follow();
        ((EditText) picker.findViewById(R.id.etSearch)).setText("Padi");
        Screens.settle(300);
        GridView grid = picker.findViewById(R.id.gridview);
        // The search has narrowed the grid, so its first child is the rice entry; performItemClick
        // runs the grid's click listener as a tap would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The picker closes and its result goes back to the calculator, which then names the
        // chosen plant.
        Screens.finishInto(calculator, picker);
        assertEquals("Padi", ((TextView) calculator.findViewById(R.id.tvNamaCropsFruit)).getText().toString());

        ((EditText) calculator.findViewById(R.id.etLuasLahan)).setText("2");
        Screens.tap(calculator.findViewById(R.id.tvHitungPupuk));
        Activity result = Screens.follow();
        Screens.settle(1000);
        assertTrue(result instanceof HasilPerhitunganActivity);
        // For two hectares the figures come to 90×2 = 180.0 kg, 36×2 = 72.0 kg and 60×2 = 120.0
        // kg, and 180 kg in 50 kg bags is 3.6.
        String shown = Screens.text(result);
        // calc.json: rice needs 90 kg N, 36 kg P and 60 kg K a hectare; a bag holds 50 kg.
        for (String part : new String[] {"Urea", "180.0 kg", "3.6 karung", "72.0 kg", "120.0 kg", "Hasil perhitungan tersimpan"}) {
            // The whole screen text goes into the message so a failure shows what was displayed.
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        // Index 0 assumes this calculation is the first row the backend stored in the table.
        JsonObject saved = backend.table("calculations").get(0).getAsJsonObject();
        assertEquals("Padi", saved.get("plant_name").getAsString());
        // The entered 2 is stored in decimal form, as 2.0.
        assertEquals("2.0", saved.get("land_size").getAsString());
        // The planting distance keeps its unit: the form's 0.25 m.
        assertEquals("0.25m", saved.get("planting_distance_1").getAsString());
    }

    @Test
    public void ppmRowsFromTheFifthOnStayLockedUnlessPremium() throws Exception {
        Activity calculator = openCalculator();
        Screens.tap(calculator.findViewById(R.id.content_calculator_ppm_table));
        Activity table = Screens.follow();
        Screens.settle(300);
        assertTrue(table instanceof PPMTableActivity);
        // Without premium, rows 0 to 4 are open and rows 5 and 6 are covered by the lock.
        assertEquals(Arrays.asList(false, false, false, false, false, true, true), locks(table));
        RecyclerView rows = table.findViewById(R.id.rv_ppm_table);
        // Row 5 is the first locked row; its subscribe button must start the premium screen.
        Screens.tap(rows.getChildAt(5).findViewById(R.id.btn_subs_premium));
        assertEquals(TaniaPremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        SharedPrefManager prefs = new SharedPrefManager(Screens.app());
        // With the premium flag stored, a freshly opened table shows no lock on any of the seven
        // rows.
        prefs.putBoolean(prefs.KEY_PREMIUM, true);
        table = Screens.open(PPMTableActivity.class, new Intent());
        Screens.settle(300);
        assertTrue(!locks(table).contains(true));
    }

    /** Whether each of the first seven rows is covered by the premium lock. */
    private static List<Boolean> locks(Activity table) {
        // getChildAt only returns rows the RecyclerView has laid out, so this relies on the tall
        // screen from @Config to keep seven rows attached.
        RecyclerView rows = table.findViewById(R.id.rv_ppm_table);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            out.add(rows.getChildAt(i).findViewById(R.id.ll_premium_locked).getVisibility() == View.VISIBLE);
        }
        return out;
    }
}
