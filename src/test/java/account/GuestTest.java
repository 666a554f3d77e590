/*
 * Walks a guest from the splash screen into the home shell and taps the expert-question entry,
 * which should open an account gate. The test then checks that the gate's two links start the
 * login screen and the register screen. Onboarding is marked done first, so the splash leads to
 * the home shell and not to onboarding.
 */
package account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class GuestTest {

    @Test
    public void aGuestIsAskedToRegisterOrLogInForWhatNeedsAnAccount() throws Exception {
        Backend.start();
        // Without this flag the splash leads to the onboarding screen instead, which is the route
        // LoginTest and RegisterTest take.
        new SharedPrefManager(Screens.app()).setOnboardingDone(true);
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity home = Screens.follow();
        Screens.settle(1000);
        // The entry's id can also sit in a hidden alternative layout, so Otp.shown searches for
        // the copy the user sees rather than relying on findViewById.
        Screens.tap(Otp.shown(home.getWindow().getDecorView(), R.id.linlayTanyaAhli));
        Activity gate = Screens.follow();
        assertEquals(NotLoginActivity.class, gate.getClass());

        Screens.tap(gate.findViewById(R.id.tvMasuk));
        // Only the started intent's target class is compared, by name, because the login and
        // register screens are never followed into.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(gate.findViewById(R.id.tvDaftar));
        assertEquals(RegisterActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
