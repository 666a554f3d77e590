/*
 * Drives the land tab through Robolectric against a backend started fresh in each test. One test
 * logs a user in, seeds one land, checks its row, then taps add-land twice: first with the free
 * quota used up, then with the premium flag set in shared preferences. The other test checks the
 * login button shown to a user who never logged in.
 */
package land;

import static org.junit.Assert.*;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** L1: the land tab lists the user's lands; adding one more holds to the free quota unless premium; guests log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class LandHomeTest {
    @Test
    public void myLandsAndTheQuota() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        NavigationActivity home = Lands.landTab();
        // The row's three lines come from seed's defaults: the land's name, size 0.8 written with
        // a decimal comma, and the active flag. The whole row text is also the assertion message,
        // so a mismatch prints what was shown.
        assertTrue(Screens.text(home), Screens.text(home).contains("Kebun Cabai\n0,8 hectare\nAktif"));

        // the free quota (1) is used up: the quota dialog offers premium, no new-land screen opens
        Screens.tap(home.findViewById(R.id.btn_add_land));
        // Null here means the tap started no activity; only the quota dialog fragment looked up
        // next appears.
        assertNull(Screens.nextStarted());
        DialogFragment quota = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TorviRiaQuotaRunOutDialog");
        assertTrue(Screens.text(quota.requireView()).contains("Kuota Lahan Habis"));
        Screens.tap(quota.requireView().findViewById(R.id.btn_subscribe));
        assertEquals(TaniaPremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The same dialog view is reused for cancel, so it must still hold its view after the
        // subscribe tap.
        Screens.tap(quota.requireView().findViewById(R.id.btn_cancel));

        // a premium user may add lands past the quota
        new SharedPrefManager(home).putBoolean(new SharedPrefManager(home).premiumKey, true);
        Screens.tap(home.findViewById(R.id.btn_add_land));
        Intent next = Screens.nextStarted();
        assertEquals(TorviRiaCoreActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the default returned when the extra is missing, so an intent without the bottom
        // sheet state extra fails here instead of passing silently.
        assertEquals(1, next.getIntExtra("BOTTOM_SHEET_STATE", 0));
    }

    @Test
    public void guestIsAskedToLogIn() throws Exception {
        Backend.start();
        // Marking onboarding done without any logIn call leaves the app with no user, so the
        // start-up hops in Lands.start reach the shell as a guest.
        new SharedPrefManager(Screens.app()).setOnboardingDone(true);
        NavigationActivity home = Lands.landTab();
        Screens.tap(home.findViewById(R.id.tvMasuk));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
