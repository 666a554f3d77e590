/*
 * Edits a seeded land on its details screen. A plant is added through the plant screen, and the
 * details come back with two plants. The name is then changed, and the outline is redrawn on the
 * map after choosing to change the drawing. Finally the stored land on the local backend is
 * checked.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.Screens;

/** L4: a land edited from its details (name, its area redrawn) and given a second plant reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class EditLandTest {
    @Test
    public void editLandAndAddAPlant() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);

        Screens.tap(details.findViewById(R.id.ll_add_plant));
        Activity addPlant = Lands.addPlant(Screens.follow());
        details = Lands.resultInto(details, addPlant); // the details again, of the land as saved
        Screens.settle(1000);
        assertTrue(Screens.text(details).contains("Lain-lain"));
        JsonArray plants = Lands.of(user).get(0).getAsJsonObject().getAsJsonArray("plants");
        // The seeded plant plus the one just added.
        assertEquals(2, plants.size());

        Screens.tap(details.findViewById(R.id.btn_land_edit));
        View sheet = details.findViewById(R.id.layout_bottom_sheet_land_management_edit_land);
        ((EditText) sheet.findViewById(R.id.et_land_name)).setText("Kebun Cabai Merah");
        Screens.tap(sheet.findViewById(R.id.btn_save));
        // Saving the edit asks whether to change the drawing; this choice leads to the map.
        Lands.tapText(Lands.dialog(details, "CommonVerticalYesNoDialog"), "Ubah Gambar");
        // The taps below then draw a new outline, closed by tapping the first point again.
        Screens.tap(details.findViewById(R.id.btn_reset_land)); // "Ulangi": the stored outline goes
        Lands.tapMap(details, 120, 300);
        Lands.tapMap(details, 320, 300);
        Lands.tapMap(details, 220, 500);
        Lands.tapMap(details, 120, 300);
        Screens.tap(details.findViewById(R.id.btn_save_land));
        Screens.settle(1500);
        // The screen that follows the save shows the new name.
        assertTrue(Screens.text(Screens.follow()).contains("Kebun Cabai Merah"));
        JsonObject land = Lands.of(user).get(0).getAsJsonObject();
        assertEquals("Kebun Cabai Merah", land.get("name").getAsString());
        JsonArray area = land.getAsJsonArray("area");
        assertEquals(4, area.size());
        assertEquals(area.get(0), area.get(3));
        // The new first point is away from the seeded latitude, so the outline was redrawn.
        assertNotEquals(Lands.LAT, area.get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-9);
        assertEquals(1, land.getAsJsonArray("images").size());
        assertEquals(2, land.getAsJsonArray("plants").size());
        JsonObject rice = land.getAsJsonArray("plants").get(0).getAsJsonObject();
        // The first plant is the seeded one, and its dates must stay in order through the edit.
        assertTrue("planted before it is harvested", rice.get("planting_date").getAsLong() < rice.get("harvest_date").getAsLong());
    }
}
