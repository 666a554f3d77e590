/*
 * Drives a land activity through the land-details screen on a local backend. One seeded land is
 * opened, and the add sheet is filled with a kind picked in a dialog, a note, and today's date and
 * time. The user's stored activities are checked after each save. The tests cover add, view, edit
 * and delete, a delete confirmation that must survive a rotation, and a save repeated after a
 * refused one that must leave a single record.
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

/** L6: an activity on a land (its kind picked from the list), added from its details, then viewed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class ActivitiesTest {
    /** The add-activity sheet of the land's details, opened from its button, with a fertilizing written for now; the sheet. */
    private static View writeActivity(Activity details) {
        // The add button sits in the floating action menu, so it is reached through that menu.
        Lands.fabAction(details, R.id.fab_add_activity);
        View sheet = details.findViewById(R.id.layout_bottom_sheet_land_management_add_activity);
        Screens.tap(sheet.findViewById(R.id.ll_activity_category_spinner));
        // The kind is picked by its shown name but stored under another key, as the check for
        // fertilizing below shows.
        Lands.tapText(Lands.dialog(details, "TorviRiaActivitySelectionDialog"), "Pemupukan");
        ((EditText) sheet.findViewById(R.id.et_land_activity_note)).setText("Urea 100 kg");
        // Date and time each open a picker that is set to today.
        Lands.pickToday(details, sheet.findViewById(R.id.tv_date_value));
        Lands.pickToday(details, sheet.findViewById(R.id.tv_time_value));
        return sheet;
    }

    @Test
    public void addViewEditDeleteAnActivity() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        View sheet = writeActivity(details);
        Screens.tap(sheet.findViewById(R.id.btn_save));
        Screens.settle(2000);
        // The land has no other activity, so the first entry is the one just saved.
        JsonObject saved = Lands.entries(user, "activities").get(0).getAsJsonObject();
        assertEquals("fertilizing", saved.get("type").getAsString());
        assertEquals("Urea 100 kg", saved.get("note").getAsString());

        // Tapping the activity's row in the list opens its detail sheet.
        Lands.tapText(details.getWindow().getDecorView(), "Pemupukan");
        View detail = details.findViewById(R.id.layout_bottom_sheet_land_management_detail_activity);
        assertTrue(Screens.text(detail).contains("Urea 100 kg"));
        Screens.tap(detail.findViewById(R.id.ll_edit_activity));
        View edit = details.findViewById(R.id.layout_bottom_sheet_land_management_edit_activity);
        Screens.tap(edit.findViewById(R.id.ll_activity_category_spinner));
        // Penyiangan is stored as weeding.
        Lands.tapText(Lands.dialog(details, "TorviRiaActivitySelectionDialog"), "Penyiangan");
        ((EditText) edit.findViewById(R.id.et_land_activity_note)).setText("Gulma disiangi");
        Screens.tap(edit.findViewById(R.id.btn_save));
        Screens.settle(2000);
        saved = Lands.entries(user, "activities").get(0).getAsJsonObject();
        assertEquals("weeding", saved.get("type").getAsString());
        assertEquals("Gulma disiangi", saved.get("note").getAsString());

        // The row now carries the edited kind, so it is found by that name; the detail sheet found
        // earlier is used again.
        Lands.tapText(details.getWindow().getDecorView(), "Penyiangan");
        Screens.tap(detail.findViewById(R.id.btn_delete));
        // Delete asks through a yes/no dialog whose Hapus button confirms.
        Lands.tapText(Lands.dialog(details, "CommonYesNoDialog"), "Hapus");
        Screens.settle(1500);
        assertEquals(0, Lands.entries(user, "activities").size());
    }

    @Test
    public void theDeleteConfirmationOutlivesARotation() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seedActivity(Lands.seed(user, "Kebun Cabai"), "fertilizing", "Urea 100 kg", 1);
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        Lands.tapText(details.getWindow().getDecorView(), "Pemupukan");
        Screens.tap(details.findViewById(R.id.layout_bottom_sheet_land_management_detail_activity).findViewById(R.id.btn_delete));
        // The confirmation, with its title, is shown before the rotation.
        assertTrue(Screens.text(Lands.dialog(details, "CommonYesNoDialog")).contains("Menghapus Aktivitas"));

        // The rotation returns a new activity; the dialog is looked up on that one, and both its
        // title and its confirm button must be there.
        Activity turned = Screens.rotate(details);
        String shown = Screens.text(Lands.dialog(turned, "CommonYesNoDialog"));
        assertTrue(shown, shown.contains("Menghapus Aktivitas") && shown.contains("Hapus"));
    }

    @Test
    public void anActivitySavedAgainAfterARefusedSaveKeepsOneMap() throws Exception {
        Backend backend = Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        View sheet = writeActivity(details);
        // The first save is refused by the backend, and then the same sheet is saved again.
        Lands.saveRefusedThenAgain(backend, user, sheet);
        JsonArray saved = Lands.entries(user, "activities");
        // One record with one image: the refused attempt left nothing behind.
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getAsJsonObject().getAsJsonArray("images").size());
    }
}
