/*
 * Exercises a land's notes against a fresh backend: each test logs in, seeds one land, opens it
 * from the land tab and writes a note through the details screen's speed-dial sheet via writeNote.
 * The first test follows one note through save, detail, edit and delete, reading the backend's
 * records after each step. The second makes the first save fail and checks that the retried save
 * leaves exactly one note with one image.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.Screens;

/** L5: a note on a land, added from its details, then viewed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class NotesTest {
    /** The add-note sheet of the land's details, opened from its button, with a note written for now; the sheet. */
    private static View writeNote(Activity details) {
        Lands.fabAction(details, R.id.fab_add_note);
        // The sheet is looked up only after the speed-dial action has been picked, since that
        // action is what brings it up.
        View sheet = details.findViewById(R.id.layout_bottom_sheet_land_management_add_note);
        ((EditText) sheet.findViewById(R.id.et_note)).setText("Daun mulai menguning");
        // Date and then time are confirmed through their pickers, each offering today or now, so
        // the note is stamped at the moment it is written.
        Lands.pickToday(details, sheet.findViewById(R.id.tv_date_value));
        Lands.pickToday(details, sheet.findViewById(R.id.tv_time_value));
        return sheet;
    }

    @Test
    public void addViewEditDeleteANote() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        View sheet = writeNote(details);
        Screens.tap(sheet.findViewById(R.id.btn_save));
        Screens.settle(2000);
        // entries reads the records of the user's first land straight from the backend, newest
        // first, so index 0 is the note just saved.
        JsonArray notes = Lands.entries(user, "records");
        assertEquals("Daun mulai menguning", notes.get(0).getAsJsonObject().get("note").getAsString());
        assertEquals(1, notes.get(0).getAsJsonObject().getAsJsonArray("images").size()); // the map where it was written

        // Tapping the note's text opens the detail sheet; tapText climbs to the enclosing row when
        // the text view itself has no click listener.
        Lands.tapText(details.getWindow().getDecorView(), "Daun mulai menguning");
        View detail = details.findViewById(R.id.layout_bottom_sheet_land_management_detail_note);
        assertTrue(Screens.text(detail).contains("Daun mulai menguning"));
        Screens.tap(detail.findViewById(R.id.ll_edit_note));
        // The edit sheet is a separate layout from the detail sheet, reached only through the
        // detail sheet's edit link.
        View edit = details.findViewById(R.id.layout_bottom_sheet_land_management_edit_note);
        ((EditText) edit.findViewById(R.id.et_note)).setText("Daun menguning, diberi pupuk");
        Screens.tap(edit.findViewById(R.id.btn_save));
        Screens.settle(2000);
        assertEquals("Daun menguning, diberi pupuk", Lands.entries(user, "records").get(0).getAsJsonObject().get("note").getAsString());

        // The detail sheet view found earlier is reused; the note is reopened by its new text,
        // which also shows that the list took the edit.
        Lands.tapText(details.getWindow().getDecorView(), "Daun menguning, diberi pupuk");
        Screens.tap(detail.findViewById(R.id.btn_delete));
        // Deletion waits on the yes/no dialog, whose button is found by its label, before anything
        // is sent.
        Lands.tapText(Lands.dialog(details, "CommonYesNoDialog"), "Hapus");
        Screens.settle(1500);
        assertEquals(0, Lands.entries(user, "records").size());
        // The deleted note must be gone from the screen as well, not only from the backend.
        assertFalse(Screens.text(details).contains("Daun menguning"));
    }

    @Test
    public void aNoteSavedAgainAfterARefusedSaveKeepsOneMap() throws Exception {
        Backend backend = Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        View sheet = writeNote(details);
        // saveRefusedThenAgain removes the user's land from the backend for the first save, backs
        // out of the loading dialog, puts the land back and saves again.
        Lands.saveRefusedThenAgain(backend, user, sheet);
        JsonArray notes = Lands.entries(user, "records");
        // One record with one image: the refused save must leave nothing behind, and the retry
        // must not attach the map a second time.
        assertEquals(1, notes.size());
        assertEquals(1, notes.get(0).getAsJsonObject().getAsJsonArray("images").size());
    }
}
