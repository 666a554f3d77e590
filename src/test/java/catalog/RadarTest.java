/*
 * Drives the disease radar screen against a fresh backend with a logged-in user. Each test first
 * confirms a generated leaf photo so that the backend holds an identification, then reaches the
 * radar through the home screen's tile and counts the map's markers. openRadar and markers are
 * shared by all three tests: openRadar walks from the home screen to the radar and waits for it to
 * load, and markers reads the map's marker list by reflection, leaving out the user's own
 * position. The tests cover a marker tap leading to the disease detail, the filter dialog
 * (including one left open across a rotation) and the radius limit around the user.
 */
package catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import testing.Screens;

/** C7: the disease radar shows the stored identifications as markers; a marker opens its disease. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h1600dp")
public class RadarTest {

    /**
     * Started anew for every test in setUp; only the radius test reads its tables directly.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The backend comes up before the login, so it already exists when the session is logged
        // in.
        backend = Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
    }

    @Test
    public void aStoredIdentificationIsAMarkerThatOpensItsDiseaseAndTheFilterHidesIt() throws Exception {
        // One confirmed photo means exactly one stored identification, which the radar then shows
        // as one marker.
        Ui.confirmed(Ui.photo("diseased", 0x3c9a3c, 0x8b5a2b));
        Screens.nextStarted();

        DiseaseRadarActivity radar = openRadar();
        List<Marker> markers = markers(radar);
        // markers() has already dropped the user's own position marker, so 1 here counts only the
        // identification.
        assertEquals(1, markers.size());
        // A tap on the marker, as the map hands it on.
        radar.onMarkerClick(markers.get(0));
        // Gives the bottom sheet time to come up before Ui.dialog looks for a showing dialog
        // fragment.
        Screens.settle(500);
        View sheet = Ui.dialog(radar);
        RecyclerView options = sheet.findViewById(R.id.rv_disease_list);
        // The sheet's whole text is passed as the failure message, so a failing run shows what the
        // sheet did show.
        assertTrue(Screens.text(sheet), Screens.text(sheet).contains("Keyakinan : "));
        // No catalog yet: the sheet downloads it first.
        Screens.tap(options.getChildAt(0));
        // Ui.dialog returns the last showing dialog fragment, which is now the download prompt and
        // no longer the sheet.
        Screens.tap(Ui.dialog(radar).findViewById(R.id.btnUnduh));
        // Gives the catalog download time to finish before the same row is tapped again.
        Screens.settle(2000);
        // With the catalog now stored, the same first row opens the disease instead of asking to
        // download.
        Screens.tap(options.getChildAt(0));
        assertTrue(Screens.follow() instanceof CatalogDiseaseDetailActivity);

        // Filter: "Semua" for time and radius keeps it; then questions only.
        radar = openRadar();
        // The filter button opens the filter as a dialog fragment, which Ui.dialog then finds.
        Screens.tap(radar.findViewById(R.id.btn_filter));
        View filter = Ui.dialog(radar);
        Screens.tap(filter.findViewById(R.id.rb_time_frame_all));
        Screens.tap(filter.findViewById(R.id.rb_radius_all));
        Screens.tap(filter.findViewById(R.id.btn_apply));
        Screens.settle(800);
        // With both filters at their widest, the single identification is still shown.
        assertEquals(1, markers(radar).size());
        Screens.tap(radar.findViewById(R.id.btn_filter));
        filter = Ui.dialog(radar);
        // Per the comment above, this leaves only questions, so the identification's marker must
        // go.
        Screens.tap(filter.findViewById(R.id.btn_identification));
        Screens.tap(filter.findViewById(R.id.btn_apply));
        Screens.settle(800);
        assertEquals(0, markers(radar).size());
    }

    @Test
    public void theFilterOpenWhileThePhoneTurnsStillApplies() throws Exception {
        Ui.confirmed(Ui.photo("diseased", 0x3c9a3c, 0x8b5a2b));
        Screens.nextStarted();
        DiseaseRadarActivity radar = openRadar();
        // The filter is opened before the rotation, so the dialog has to survive the activity
        // being rebuilt.
        Screens.tap(radar.findViewById(R.id.btn_filter));
        // rotate returns the rebuilt activity; later lookups must use it, not the instance from
        // before the turn.
        radar = Screens.rotate(radar);
        Screens.settle(1000);
        // The rebuilt radar reloads its markers, and the one identification is still shown.
        assertEquals(1, markers(radar).size());

        // Questions only, on the rebuilt dialog.
        View filter = Ui.dialog(radar);
        // These taps go to the dialog found on the rebuilt activity, so they prove the recreated
        // dialog still works.
        Screens.tap(filter.findViewById(R.id.btn_identification));
        Screens.tap(filter.findViewById(R.id.btn_apply));
        Screens.settle(800);
        assertEquals(0, markers(radar).size());
        // Applying closes the dialog, so its old window view is no longer shown.
        assertFalse("the dialog closes", filter.isShown());
    }

    @Test
    public void fromTheHomeTileTheRadarShowsOnlyWhatIsWithinItsRadiusOfTheUser() throws Exception {
        // Puts the device at a fixed point, so distances from the user can be reasoned about.
        Screens.locate(-6.9147, 107.6098); // Bandung
        Ui.confirmed(Ui.photo("near", 0x3c9a3c, 0x8b5a2b));
        Ui.confirmed(Ui.photo("far", 0x3c9a3c, 0x8b5a2b));
        Screens.nextStarted();
        // One was found 2 km from the user, the other in Jakarta, beyond the first radius (7 km).
        JsonArray found = backend.table("identifications");
        // Row 0 gets the near point and row 1 the far one, so exactly one falls inside the first
        // radius.
        double[][] at = {{-6.93, 107.62}, {-6.2, 106.8}};
        for (int i = 0; i < 2; i++) {
            found.get(i).getAsJsonObject().addProperty("lat", at[i][0]);
            found.get(i).getAsJsonObject().addProperty("lon", at[i][1]);
        }
        // A freshly opened radar, as the home tile opens it, shows only the near identification.
        assertEquals(1, markers(openRadar()).size());
    }

    /**
     * Opens a new home screen each time, so the radar is reached the same way in every test; the
     * settle and nextStarted before the tap make follow() return the radar's own start.
     */
    private static DiseaseRadarActivity openRadar() throws Exception {
        NavigationActivity home = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.nextStarted();
        Screens.tap(home.findViewById(R.id.linlayRadarPenyakit));
        DiseaseRadarActivity radar = (DiseaseRadarActivity) Screens.follow();
        Screens.settle(1000);
        return radar;
    }

    /** The markers on the radar's map, but the user's own position. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(DiseaseRadarActivity radar) throws Exception {
        // Reads the activity's mMap field and then the markers field held on that GoogleMap; the
        // unchecked cast assumes it holds a List of Marker.
        Field map = DiseaseRadarActivity.class.getDeclaredField("mMap");
        map.setAccessible(true);
        Field held = GoogleMap.class.getDeclaredField("markers");
        held.setAccessible(true);
        List<Marker> out = new ArrayList<>();
        for (Marker m : (List<Marker>) held.get(map.get(radar))) {
            // "Lokasi Anda" is the title of the user's own position marker; calling equals on the
            // constant also handles markers with a null title.
            if (!"Lokasi Anda".equals(m.getTitle())) {
                out.add(m);
            }
        }
        return out;
    }
}
