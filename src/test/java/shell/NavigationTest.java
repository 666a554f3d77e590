/*
 * Drives the navigation shell through tab switching with the unread and email badges, the update
 * prompt that remote config triggers, and the premium sync and purchase restore done on start.
 * Each test gets a new Backend and a SharedPrefManager on the app context, set up before it runs.
 * Afterwards the remote config "version" key is put back to the shipped value and TestStore is
 * reset. Purchases the store owns and a stored purchase token are set before the shell is opened,
 * because the checks run as it starts.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.TestStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.community.CommunityPageFragment;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;
import com.welnovel.drtania.mvvm.feature.updatenotification.UpdateNotificationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import account.viewmodel.ProfileFragment;
import app.binding.HomePageBinding;
import app.camera.viewfinder.SharedPrefManager;
import app.home.HomePageFragment;
import backend.Backend;
import inbox.InboxFragment;
import testing.Screens;
import torviria.home.LandHomeFragment;

/** H1, H4, H5: the shell's tabs and badges, the update prompt, and the premium sync and purchase restore on start. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private Backend backend;
    /**
     * Values written here before the shell opens are what the shell reads from the app's
     * preferences.
     */
    private SharedPrefManager prefs;

    @Before
    public void setUp() {
        backend = Backend.start();
        prefs = new SharedPrefManager(Screens.app());
    }

    @After
    public void tearDown() throws Exception {
        // Passing null restores the shipped value, so the newer version set by one test does not
        // prompt in the next.
        Screens.remoteConfig("version", null);
        TestStore.reset();
    }

    private static List<Fragment> shownTabs(NavigationActivity shell) {
        // Collects every visible fragment, so a test can require exactly one tab on screen at a
        // time.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f);
            }
        }
        return shown;
    }

    @Test
    public void everyTabOpensAndTheBadgesShowUnreadMessagesAndAnUnverifiedEmail() throws Exception {
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // An unread count of 2 stored before the shell is built is what the badge must show.
        prefs.putInt(prefs.KEY_UNREAD_COUNT, 2);
        // Built through Robolectric directly rather than Screens.open, so the controller is kept
        // and the shell can be paused and resumed below.
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        NavigationActivity shell = controller.get();
        Screens.settle(1000);
        TextView unread = shell.findViewById(R.id.tvTotalUnreadMessage);
        assertTrue(unread.isShown());
        assertEquals("2", unread.getText().toString());
        // The profile item carries one warning badge, however often the shell resumes.
        controller.pause().resume();
        ViewGroup menu = (ViewGroup) ((BottomNavigationView) shell.findViewById(R.id.nav_view)).getChildAt(0);
        // Item 0 (home) carries no badge, so item 4 (profile) must have exactly one child more. If
        // resuming added a second warning badge, it would have two more and fail.
        assertEquals(((ViewGroup) menu.getChildAt(0)).getChildCount() + 1, ((ViewGroup) menu.getChildAt(4)).getChildCount());

        BottomNavigationView nav = shell.findViewById(R.id.nav_view);
        // items and tabs are parallel arrays: selecting items[i] must show tabs[i] as the only
        // visible fragment, e.g. nav_item_message shows InboxFragment.
        int[] items = {R.id.nav_item_beranda, R.id.nav_item_land_management, R.id.nav_item_community,
                R.id.nav_item_message, R.id.nav_item_profil};
        Class<?>[] tabs = {HomePageFragment.class, LandHomeFragment.class, CommunityPageFragment.class,
                InboxFragment.class, ProfileFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Settles 800 ms per selection so the fragment switch and its loads finish before
            // views are read.
            Screens.settle(800);
            List<Fragment> shown = shownTabs(shell);
            assertEquals(1, shown.size());
            assertEquals(tabs[i], shown.get(0).getClass());
            // Non-empty visible text shows the tab's view was filled, not just attached.
            assertFalse(Screens.text(shown.get(0).requireView()).isEmpty());
        }
    }

    @Test
    public void aNewerVersionInRemoteConfigOpensTheUpdatePrompt() throws Exception {
        Screens.open(NavigationActivity.class, new Intent());
        // With the shipped config the shell starts no screen. nextStarted also consumes any
        // intents started earlier.
        assertNull("the shipped version is this build's", Screens.nextStarted());

        // The key holds JSON: version 2 is expected to be newer than this build, and "immediate"
        // must hide the later option.
        Screens.remoteConfig("version", "{\"version\":2,\"type\":\"immediate\"}");
        Screens.open(NavigationActivity.class, new Intent());
        Activity prompt = Screens.follow();
        assertTrue(prompt instanceof UpdateNotificationActivity);
        assertFalse("an immediate update can't be put off", prompt.findViewById(R.id.tvLaterUpdate).isShown());
        Screens.tap(prompt.findViewById(R.id.btnUpdate));
        // The update button starts an implicit market intent. nextStarted moves it into
        // hostIntents, whose last entry is then checked.
        Screens.nextStarted();
        Intent store = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        assertEquals("market://details?id=" + Screens.app().getPackageName(), store.getDataString());
    }

    @Test
    public void theStartSyncsPremiumFromTheServerAndAnUnpaidPurchaseRestoresNothing() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // Location permission is granted before the shell opens, so its start runs with location
        // allowed.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        JsonObject premium = new JsonObject();
        // premium_end is one day ahead (86,400,000 ms = 24 h), so the server holds this user as
        // premium.
        premium.addProperty("premium_end", System.currentTimeMillis() + 86_400_000L);
        // premium_info is added straight onto the stored user record so the server returns it.
        backend.find("users", "_id", user.getUserInfo().getId()).add("premium_info", premium);
        // The stored token differs from the one the store owns, so the server has no paid purchase
        // for it.
        prefs.saveString(prefs.KEY_PURCHASE_TOKEN, "token-of-an-unpaid-order");
        TestStore.owns("premium_1_bulan", "token-of-a-paid-order");

        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1500);
        // Premium comes from the server sync: the flag is set and the home tab shows its premium
        // point layout.
        assertTrue(prefs.isPremium(prefs.KEY_PREMIUM));
        assertTrue(HomePageBinding.bind(shell.getHomeFragment().requireView()).layoutHomeTopPointPremium.getRoot().isShown());
        // The store completed no purchase with the stored token: the server refuses it, nothing is restored.
        assertEquals("token-of-an-unpaid-order", prefs.getString(prefs.KEY_PURCHASE_TOKEN));
        // An unchanged token and an empty purchases table show that no restore was recorded.
        assertTrue(backend.table("purchases").isEmpty());
    }

    @Test
    public void aSubscriptionThisDeviceBoughtIsRestoredAndAcknowledged() throws Exception {
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Here the stored token matches the paid purchase the store owns, so the restore goes
        // through.
        TestStore.owns("premium_1_bulan", "token-of-a-paid-order");
        prefs.saveString(prefs.KEY_PURCHASE_TOKEN, "token-of-a-paid-order");

        Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1500);
        // The restore relaunches a screen with success "subscription", and opening it must then
        // start the success dialog.
        Activity relaunched = Screens.follow();
        assertEquals("subscription", relaunched.getIntent().getStringExtra("success"));
        assertEquals(SuccessDialogActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(prefs.isPremium(prefs.KEY_PREMIUM));
        // The token is cleared once restored, and the backend records the purchase under that
        // token with its product id.
        assertEquals("", prefs.getString(prefs.KEY_PURCHASE_TOKEN));
        assertEquals("premium_1_bulan", backend.find("purchases", "purchase_token", "token-of-a-paid-order")
                .get("product_id").getAsString());
    }
}
