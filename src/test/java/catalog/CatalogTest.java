/*
 * Robolectric tests of the catalog screens, each run after Backend is started and a user is logged
 * in. A test opens the catalog page directly through openPage or from the home tile, drives taps,
 * dialogs and pickers through the Screens and Ui helpers, and checks the text shown and the
 * intents started. Most tests call Ui.downloadCatalog first, because before a download the page
 * lists no plants. The premium, login and catalog-version values stored in SharedPrefManager, and
 * one remote config value, decide what is locked, what asks for a login and what asks for an
 * update. The helpers diseaseNames and controlCovers read state from the laid-out list rows.
 */
package catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogErrorActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogPageActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogPlantDetailActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogProductDetailActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogSearchActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** C1-C5: the catalog from the home tile: downloaded, browsed, filtered, sorted, searched and read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w411dp-h1600dp")
public class CatalogTest {

    /**
     * Every test starts with the backend up and a user logged in; the guest test logs out
     * afterwards, and the error test stops the backend itself.
     */
    @Before
    public void setUp() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
    }

    /**
     * Opens the catalog page without going through home and lets it settle before returning it.
     */
    private static FragmentActivity openPage() {
        FragmentActivity page = Screens.open(CatalogPageActivity.class, new Intent());
        Screens.settle(1000);
        return page;
    }

    /**
     * The decor view holds the whole window, so text lookups on it reach everything the activity
     * has laid out.
     */
    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void downloadsTheCatalogFromTheHomeTile() throws Exception {
        Activity home = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.nextStarted();
        Screens.tap(home.findViewById(R.id.linlayBudidaya));
        FragmentActivity page = (FragmentActivity) Screens.follow();
        Screens.settle(1000);
        // Before the download the page lists no plant, so the names checked later can only come
        // from the download.
        assertNull(Ui.withText(root(page), "Padi"));

        Screens.tap(page.findViewById(R.id.iv_catalog_download));
        View dialog = Ui.dialog(page);
        assertTrue(Screens.text(dialog).contains("Unduh Katalog"));
        Screens.tap(dialog.findViewById(R.id.btnUnduh));
        ProgressBar progress = dialog.findViewById(R.id.progressBarLoading);
        // waitFor polls until the bar reaches 100 and reports whether that happened, so a stalled
        // download fails with this message.
        assertTrue("the download ends", Screens.waitFor(() -> progress.getProgress() == 100));
        Screens.settle(2000);
        // After the download the page is followed to a freshly started screen, and the checks
        // below run on that one.
        Activity reloaded = Screens.follow();
        Screens.settle(1500);
        String shown = Screens.text(reloaded);
        for (String plant : new String[] {"Cabai", "Jagung", "Kentang", "Padi", "Tomat"}) {
            assertTrue(plant, shown.contains(plant));
        }
        // Once the catalog is stored, the download icon is hidden and the preference records the
        // download.
        assertEquals(View.GONE, reloaded.findViewById(R.id.iv_catalog_download).getVisibility());
        assertTrue(new SharedPrefManager(reloaded).isCatalogDownloaded());
    }

    @Test
    public void theDownloadDialogIsBackAfterTurningThePhoneAndItsDownloadRuns() throws Exception {
        FragmentActivity page = openPage();
        Screens.tap(page.findViewById(R.id.iv_catalog_download));
        // rotate hands back the recreated activity, so the dialog is looked up again on the new
        // page, not the old one.
        page = Screens.rotate(page);
        View dialog = Ui.dialog(page);
        assertTrue(Screens.text(dialog).contains("Unduh Katalog"));
        Screens.tap(dialog.findViewById(R.id.btnUnduh));
        ProgressBar progress = dialog.findViewById(R.id.progressBarLoading);
        assertTrue("the download ends", Screens.waitFor(() -> progress.getProgress() == 100));
        // The dialog is expected to close by itself once its progress is full.
        assertTrue("the dialog closes", Screens.waitFor(() -> !dialog.isShown()));
    }

    @Test
    public void downloadErrorsAreToldAndTheRetryScreenDownloadsAgain() throws Exception {
        FragmentActivity page = openPage();
        // The backend is stopped before the download is tapped, so the download fails and no new
        // screen may be started.
        Backend.stop();
        Screens.tap(page.findViewById(R.id.iv_catalog_download));
        Screens.tap(Ui.dialog(page).findViewById(R.id.btnUnduh));
        Screens.settle(500);
        assertTrue(Screens.waitFor(() -> Screens.text(page).contains("Unduh Katalog gagal")));
        assertNull(Screens.nextStarted());

        // The backend comes back before the retry screen is opened directly, so its download can
        // succeed.
        Backend.start();
        Activity retry = Screens.open(CatalogErrorActivity.class, new Intent());
        Screens.tap(retry.findViewById(R.id.btn_download));
        // The retry screen finishes itself after a successful download, and the page opened next
        // lists the catalog.
        assertTrue(Screens.waitFor(retry::isFinishing));
        assertTrue(new SharedPrefManager(retry).isCatalogDownloaded());
        assertTrue(Screens.text(openPage()).contains("Kentang"));
    }

    @Test
    public void aNewerCatalogSchemaAsksForAnAppUpdate() throws Exception {
        // A stored catalog version of 1 against the remote schema value makes the download icon
        // open the update dialog instead of the download.
        new SharedPrefManager(Screens.app()).setLatestCatalogVersion(1);
        Screens.remoteConfig("latest_room_schema_version", "9");
        try {
            FragmentActivity page = openPage();
            Screens.tap(page.findViewById(R.id.iv_catalog_download));
            View dialog = Ui.dialog(page);
            assertTrue(Screens.text(dialog).contains("Perbarui Aplikasimu"));
            Ui.tapText(dialog, "Perbarui Sekarang");
            Screens.nextStarted();
            // The store intent is read from the last entry of hostIntents, after nextStarted has
            // taken the pending one.
            Intent store = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
            assertEquals("market://details?id=com.welnovel.drtania", store.getDataString());
        } finally {
            // Cleared in finally so the remote value cannot reach tests that run later, even when
            // an assertion fails.
            Screens.remoteConfig("latest_room_schema_version", null);
        }
    }

    @Test
    public void opensAPlantFromThePlantList() throws Exception {
        Ui.downloadCatalog();
        FragmentActivity page = openPage();
        // Tapping the plant name opens its detail, whose fields must all appear in the screen
        // text.
        Ui.tapText(root(page), "Padi");
        Activity plant = Screens.follow();
        Screens.settle(500);
        assertTrue(plant instanceof CatalogPlantDetailActivity);
        String shown = Screens.text(plant);
        for (String part : new String[] {"Oryza sativa", "Rendam benih 24 jam", "5,5-7,5", "Blas", "Wereng Batang Cokelat"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
    }

    @Test
    public void diseasesFilterByCropAndCauseTogetherAndSort() throws Exception {
        Ui.downloadCatalog();
        FragmentActivity page = openPage();
        Screens.tap(page.findViewById(R.id.ll_tab_disease));
        Screens.settle(500);
        assertTrue(Screens.text(page).contains("Antraknosa"));

        // Crops: Padi and Cabai from the picker; cause: fungus.
        Screens.tap(page.findViewById(R.id.linlayFilter));
        View filter = Ui.dialog(page);
        Screens.tap(filter.findViewById(R.id.tv_plant_add));
        Activity picker = Screens.follow();
        for (String crop : new String[] {"Padi", "Cabai"}) {
            // The crop label and its toggle share a parent row, so the toggle is found through the
            // label's parent.
            Screens.tap(((View) Ui.withText(root(picker), crop).getParent()).findViewById(R.id.ivCrop));
        }
        Screens.tap(picker.findViewById(R.id.btn_save));
        // After the picker finishes into the page, the filter dialog is looked up again rather
        // than reusing the view found before the picker opened.
        Screens.finishInto(page, picker);
        filter = Ui.dialog(page);
        assertTrue(Screens.text(filter).contains("Padi"));
        Screens.tap(filter.findViewById(R.id.cb_fungus));
        Screens.tap(filter.findViewById(R.id.btn_apply_filter));
        Screens.settle(800);
        // Crops and cause apply together, so only fungus diseases of the two chosen crops remain.
        assertEquals(java.util.Arrays.asList("Blas", "Antraknosa"), diseaseNames(page));

        // Sorted by latin name: Colletotrichum before Pyricularia.
        Screens.tap(page.findViewById(R.id.linlaySort));
        View sort = Ui.dialog(page);
        Screens.tap(sort.findViewById(R.id.rl_sort_latin_name));
        Screens.tap(sort.findViewById(R.id.btn_apply_filter));
        Screens.settle(500);
        assertEquals(java.util.Arrays.asList("Antraknosa", "Blas"), diseaseNames(page));

        // Cause alone, after the crops are cleared: every pest, of any crop.
        Screens.tap(page.findViewById(R.id.linlayFilter));
        filter = Ui.dialog(page);
        // Reset clears both the chosen crops and the fungus box, so the insect box is the only
        // filter applied.
        Screens.tap(filter.findViewById(R.id.btn_reset_filter));
        Screens.tap(filter.findViewById(R.id.cb_insect));
        Screens.tap(filter.findViewById(R.id.btn_apply_filter));
        Screens.settle(800);
        assertEquals(java.util.Arrays.asList("Wereng Batang Cokelat", "Ulat Grayak", "Thrips"), diseaseNames(page));
    }

    /** The general names of the disease rows, top to bottom. */
    private static java.util.List<String> diseaseNames(Activity page) {
        // Only laid-out rows are counted, so the tall screen from @Config keeps every matching row
        // in the list read here.
        RecyclerView list = page.findViewById(R.id.rv_disease);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tv_disease_general_name))
                    .getText().toString());
        }
        return names;
    }

    @Test
    public void searchFindsPlantsAndDiseasesByTheirNames() throws Exception {
        Ui.downloadCatalog();
        FragmentActivity page = openPage();
        // The search action is fired straight through onOptionsItemSelected with a RoboMenuItem
        // for its id.
        page.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.action_search));
        Activity search = Screens.follow();
        ((EditText) search.findViewById(R.id.etSearch)).setText("Phyt");
        Screens.settle(1200);
        String shown = Screens.text(search);
        // A partial query shows two diseases and leaves out Blas.
        assertTrue(shown, shown.contains("Busuk Daun") && shown.contains("Hawar Daun Kentang"));
        assertFalse(shown.contains("Blas"));

        Ui.tapText(root(search), "Hawar Daun Kentang");
        Screens.settle(800);
        Activity detail = Screens.follow();
        Screens.settle(500);
        assertTrue(detail instanceof CatalogDiseaseDetailActivity);
        assertTrue(Screens.text(detail).contains("Kentang"));

        ((EditText) search.findViewById(R.id.etSearch)).setText("Zea");
        Screens.settle(1200);
        Ui.tapText(root(search), "Jagung");
        // A query can also match a plant, whose row opens the plant detail.
        assertTrue(Screens.follow() instanceof CatalogPlantDetailActivity);

        ((EditText) search.findViewById(R.id.etSearch)).setText("Apel");
        Screens.settle(1200);
        // With no match, the empty-result text is shown and the result list is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvNoChatFound).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rv_searchCatalog).getVisibility());
    }

    @Test
    public void diseaseDetailShowsItsControlsSharesAndListsProducts() throws Exception {
        Ui.downloadCatalog();
        FragmentActivity page = openPage();
        Screens.tap(page.findViewById(R.id.ll_tab_disease));
        Screens.settle(500);
        Ui.tapText(root(page), "Blas");
        Activity detail = Screens.follow();
        Screens.settle(800);
        String shown = Screens.text(detail);
        for (String part : new String[] {"Blas", "Pyricularia oryzae", "Jamur Pyricularia oryzae",
                "Pengendalian Kimiawi", "Semprot fungisida berbahan aktif trisiklazol."}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }

        TabLayout tabs = detail.findViewById(R.id.tl_controls_preventive);
        // Tab 1 shows the preventive text, and tab 0 is selected again before the share button is
        // tapped.
        tabs.selectTab(tabs.getTabAt(1));
        Screens.settle(300);
        assertTrue(Screens.text(detail).contains("jarak tanam jajar legowo"));
        tabs.selectTab(tabs.getTabAt(0));
        Screens.settle(300);

        Screens.tap(detail.findViewById(R.id.fab));
        Screens.nextStarted();
        Intent share = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes out as a chooser whose wrapped intent carries the disease text.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("Nama Penyakit : Blas"));

        // Tapping the active ingredient named in the chemical control opens the products that
        // contain it.
        Ui.tapText(root(detail), "trisiklazol");
        Activity products = Screens.follow();
        Screens.settle(1000);
        assertTrue(products instanceof CatalogProductDetailActivity);
        assertTrue(Screens.text(products).contains("Blastop 75 WP 100 g"));
        Screens.tap(products.findViewById(R.id.btn_register_your_shop));
        Intent web = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check as well as a wrong one.
        assertEquals(104, web.getIntExtra("webview_feature", 0));
    }

    @Test
    public void biologicalAndMechanicalControlsStayLockedUnlessPremium() throws Exception {
        Ui.downloadCatalog();
        Activity detail = openBlas();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.conlayPremium).getVisibility());
        // Without premium the banner shows; the first control row is open and the next two are
        // covered.
        assertEquals(java.util.Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE), controlCovers(detail));
        RecyclerView controls = detail.findViewById(R.id.rv_controls);
        // Tapping a covered row's cover must start the premium screen.
        Screens.tap(controls.getChildAt(1).findViewById(R.id.layout_not_premium));
        assertEquals(TaniaPremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        SharedPrefManager prefs = new SharedPrefManager(Screens.app());
        // With the premium flag stored, a reopened detail hides the banner and every cover.
        prefs.putBoolean(prefs.KEY_PREMIUM, true);
        detail = openBlas();
        assertEquals(View.GONE, detail.findViewById(R.id.conlayPremium).getVisibility());
        assertEquals(java.util.Arrays.asList(View.GONE, View.GONE, View.GONE), controlCovers(detail));
    }

    /**
     * Opens the disease tab on a fresh page and follows the tap on Blas to its detail.
     */
    private static Activity openBlas() throws Exception {
        FragmentActivity page = openPage();
        Screens.tap(page.findViewById(R.id.ll_tab_disease));
        Screens.settle(500);
        Ui.tapText(root(page), "Blas");
        Activity detail = Screens.follow();
        Screens.settle(800);
        return detail;
    }

    /**
     * Reads the visibility of the not-premium cover on each laid-out control row, top to bottom.
     */
    private static java.util.List<Integer> controlCovers(Activity detail) {
        RecyclerView controls = detail.findViewById(R.id.rv_controls);
        java.util.List<Integer> covers = new java.util.ArrayList<>();
        for (int i = 0; i < controls.getChildCount(); i++) {
            covers.add(controls.getChildAt(i).findViewById(R.id.layout_not_premium).getVisibility());
        }
        return covers;
    }

    @Test
    public void aGuestTappingThePlantOrDiseaseCatalogIsAskedToLogIn() throws Exception {
        Ui.downloadCatalog();
        // The catalog is downloaded first and the login flag cleared after it, so the lists still
        // show entries but tapping them must ask for a login.
        new SharedPrefManager(Screens.app()).setLoggedIn(false);
        FragmentActivity page = openPage();
        Ui.tapText(root(page), "Padi");
        assertEquals(NotLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The same page is used for the disease tab, because the login screen was only started,
        // not followed.
        Screens.tap(page.findViewById(R.id.ll_tab_disease));
        Screens.settle(500);
        Ui.tapText(root(page), "Blas");
        assertEquals(NotLoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
