/*
 * Adds a land through the land tab's new-land screen on a local backend. The sheet takes a name,
 * an area and a plant added in its own screen. Saving the sheet starts drawing, taps on the map
 * mark the corners, and saving the drawing finishes the screen. The stored land and its row in the
 * tab are then checked. A second test checks the area limit in hectares and in square metres.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import testing.Screens;

/** L2: a land added from the land tab by drawing its boundary on the map, with a plant, reaches the server and the tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class AddLandTest {
    @Test
    public void addLandByDrawingIt() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        NavigationActivity home = Lands.landTab();
        Screens.tap(home.findViewById(R.id.btn_add_land));
        Activity core = Screens.follow();
        Screens.settle(1000);
        View sheet = core.findViewById(R.id.layout_bottom_sheet_land_management_new_land);
        ((EditText) sheet.findViewById(R.id.et_land_name)).setText("Sawah Utara");
        ((EditText) sheet.findViewById(R.id.et_input_land_area)).setText("0,5");

        Screens.tap(sheet.findViewById(R.id.btn_add_plant));
        Activity addPlant = Screens.follow();
        // The plant screen's result is delivered back into the land screen, whose sheet then lists
        // the plant.
        Lands.addPlant(addPlant);
        Screens.finishInto(core, addPlant);
        assertTrue(Screens.text(sheet).contains("Lain-lain"));

        // The sheet's save checks the values and then switches to drawing on the map.
        Screens.tap(sheet.findViewById(R.id.btn_save));
        // Taps are in screen pixels of the map view.
        Lands.tapMap(core, 100, 200);
        Lands.tapMap(core, 300, 200);
        Lands.tapMap(core, 300, 500);
        Lands.tapMap(core, 100, 200); // the first point again closes the area
        assertTrue(Screens.text(core).contains("Area lahan sudah tergambar"));
        Screens.tap(core.findViewById(R.id.btn_save_land));
        // The screen closes itself once the land is saved, so that is awaited.
        assertTrue(Screens.waitFor(core::isFinishing));

        JsonObject land = Lands.of(user).get(0).getAsJsonObject();
        assertEquals("Sawah Utara", land.get("name").getAsString());
        // The comma form 0,5 is read as 0.5 and stored exactly.
        assertEquals(0.5, land.get("size").getAsDouble(), 0);
        // No unit was chosen, so the stored unit is hectare.
        assertEquals("hectare", land.get("size_unit").getAsString());
        JsonArray area = land.getAsJsonArray("area");
        assertEquals(4, area.size());
        // Four points with the last equal to the first: the outline is stored closed.
        assertEquals(area.get(0), area.get(3));
        assertEquals(1, land.getAsJsonArray("plants").size());
        assertEquals(1, land.getAsJsonArray("images").size());

        // Back in the tab, the new land's row shows its name, its area with unit and its status on
        // separate lines.
        Screens.finishInto(home, core);
        Screens.settle(1000);
        assertTrue(Screens.text(home).contains("Sawah Utara\n0,5 hectare\nAktif"));
    }

    /** The area limit of remote config (1 hectare) holds in either unit: 10000 m2 is the same limit. */
    @Test
    public void areaLimitInEitherUnit() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        NavigationActivity home = Lands.landTab();
        Screens.tap(home.findViewById(R.id.btn_add_land));
        Activity core = Screens.follow();
        Screens.settle(1000);
        View sheet = core.findViewById(R.id.layout_bottom_sheet_land_management_new_land);
        ((EditText) sheet.findViewById(R.id.et_land_name)).setText("Sawah Luas");
        ((EditText) sheet.findViewById(R.id.et_input_land_area)).setText("1,5");
        Screens.tap(sheet.findViewById(R.id.btn_save));
        // 1,5 is over the limit of 1 hectare, so the sheet refuses with a toast and stays open.
        assertEquals("Luas lahan tidak boleh melebihi 1,0 hectare!", ShadowToast.getTextOfLatestToast());
        ((AutoCompleteTextView) sheet.findViewById(R.id.et_input_land_area_metric)).setText("m2", false);
        ((EditText) sheet.findViewById(R.id.et_input_land_area)).setText("12000");
        Screens.tap(sheet.findViewById(R.id.btn_save));
        assertEquals("Luas lahan tidak boleh melebihi 10000,0 m2!", ShadowToast.getTextOfLatestToast());
        // After the refusal the drawing has not started, so its reset button is not shown.
        assertFalse(core.findViewById(R.id.btn_reset_land).isShown());
        ((EditText) sheet.findViewById(R.id.et_input_land_area)).setText("8000");
        Screens.tap(sheet.findViewById(R.id.btn_save));
        assertTrue(core.findViewById(R.id.btn_reset_land).isShown()); // drawing starts
    }
}
