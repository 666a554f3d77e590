/*
 * Robolectric tests of photo identification as a logged-in user with camera and storage
 * permissions granted. One test goes from the home tile through the instruction screen, the camera
 * and the confirm screen to the no-plant dialog, then through the plant picker and the not-found
 * screen to asking an expert. The other builds photos with Ui.photo and confirms them through
 * Ui.confirmed: the diseased one leads through the success screen to that disease's catalog
 * detail, and the healthy one leads to a picker of four plants that goes back to the success
 * screen.
 */
package catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.identification.errornotfound.IdentifikasiNotFoundActivity;
import com.welnovel.drtania.mvvm.feature.identification.plantnotregistered.ChoosePlantFalseActivity;
import com.welnovel.drtania.mvvm.feature.identification.plantregistered.ChoosePlantTrueActivity;
import com.welnovel.drtania.mvvm.feature.identification.success.IdentificationSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.Screens;

/** C6: a photo identified, leading to the disease's detail, to the plant picker, or to an expert. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h1600dp")
public class IdentificationTest {

    /**
     * Each test starts with the backend up and the user logged in.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // The permissions are granted up front so the camera and photo storage can be used without
        // a permission request.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("media"); // the device's shared storage
    }

    @Test
    public void aPhotoWithNoPlantLeadsThroughThePlantPickerToAnExpert() throws Exception {
        Activity home = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        // The intent home started on its own while settling is taken off the queue, so the next
        // follow opens the screen of the tapped tile.
        Screens.nextStarted();
        Screens.tap(home.findViewById(R.id.linlayIdentifikasi));
        Activity instruction = Screens.follow();
        Screens.settle(300);
        Screens.tap(instruction.findViewById(R.id.btn_open_camera));
        Activity camera = Screens.follow();
        Screens.settle(500);
        Screens.tap(camera.findViewById(R.id.capture_button));
        Screens.settle(500);
        FragmentActivity confirm = (FragmentActivity) Screens.follow();
        Screens.tap(confirm.findViewById(R.id.iv_confirm));
        // After the confirm tap the screen gets time for the identification call to answer before
        // the dialog is read.
        Screens.settle(1500);

        android.view.View dialog = Ui.dialog(confirm);
        assertTrue(Screens.text(dialog).contains("Tanaman Tidak Terdeteksi"));
        // The negative button on the no-plant dialog leads to the picker for an unregistered
        // plant.
        Screens.tap(dialog.findViewById(R.id.btn_negative));
        Activity picker = Screens.follow();
        assertTrue(picker instanceof ChoosePlantFalseActivity);
        ((EditText) picker.findViewById(R.id.et_search)).setText("Padi");
        Screens.settle(300);
        GridView grid = picker.findViewById(R.id.grid_view);
        // The search narrows the grid, so its first child is the rice entry.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity notFound = Screens.follow();
        assertTrue(notFound instanceof IdentifikasiNotFoundActivity);
        // The not-found screen offers asking an expert, and that tap must start the expert screen.
        Ui.tapText(notFound.getWindow().getDecorView(), "Tanya Ahli");
        assertEquals(AskExpertActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aDiseasedLeafOpensTheDiseaseAndAHealthyOneAsksForThePlant() throws Exception {
        // The catalog is downloaded first so the disease found can be opened in its catalog
        // detail.
        Ui.downloadCatalog();
        // The diseased photo is built from two different colour values, while the healthy one
        // below passes the same value twice.
        Ui.confirmed(Ui.photo("diseased", 0x3c9a3c, 0x8b5a2b));
        Activity success = Screens.follow();
        assertTrue(success instanceof IdentificationSuccessActivity);
        // The disease name is read from the success screen, so the detail check does not depend on
        // which disease was found.
        String disease = ((android.widget.TextView) success.findViewById(R.id.tvNamaPenyakit)).getText().toString();
        Ui.tapText(success.getWindow().getDecorView(), "Ya, ini penyakitnya");
        Screens.settle(800);
        Activity detail = Screens.follow();
        Screens.settle(800);
        assertTrue(detail instanceof CatalogDiseaseDetailActivity);
        assertTrue(disease + " in\n" + Screens.text(detail), Screens.text(detail).contains(disease));

        Ui.confirmed(Ui.photo("healthy", 0x3c9a3c, 0x3c9a3c));
        Activity choose = Screens.follow();
        assertTrue(choose instanceof ChoosePlantTrueActivity);
        GridView grid = choose.findViewById(R.id.gridview);
        // For the healthy photo the picker offers four plants.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Picking the first plant leads back to the success screen.
        assertTrue(Screens.follow() instanceof IdentificationSuccessActivity);
    }
}
