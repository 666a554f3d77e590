/*
 * Covers phone login. A registered user goes from onboarding through the number and SMS-code
 * screens into the navigation shell, with the session saved. A number that is too short is refused
 * on the screen, and a well-formed but unknown number is refused after the request, without
 * leaving the login screen. On the code screen a wrong code is refused, and a resend is refused
 * until the countdown has run out. The setup registers one account through the backend before each
 * test, so every test starts with a known number.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.auth.SmsInbox;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginOtpActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import session.UserSessionStore;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void aUserTheStandInHolds() throws Exception {
        Backend.start();
        // Registering through the endpoint rather than the UI gives each test the account
        // directly, and the number matches the one typed later behind the country code.
        Screens.post("user_v5/register", "name=Budi&username=budi&phone_number=6281234567890&email=budi@tani.id");
    }

    @Test
    public void aKnownUserLogsInWithThePhoneNumberAndTheSmsCode() throws Exception {
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity onboarding = Screens.follow();
        Screens.tap(onboarding.findViewById(R.id.btn_login));
        Activity login = Screens.follow();
        assertEquals(LoginActivity.class, login.getClass());
        // The field takes the number without its country code: typing 81234567890 must show as
        // "+62" followed by those digits on the code screen.
        Otp.type(login, R.id.et_input_carriedNumber, "81234567890");
        Screens.tap(login.findViewById(R.id.btn_login));
        Screens.settle(1000);
        Activity otp = Screens.follow();
        assertTrue(Screens.text(otp).contains("+6281234567890"));
        // SmsInbox.lastCode gives the latest code sent, which is the one the login step has just
        // requested.
        Otp.enter(otp, SmsInbox.lastCode());

        Activity home = Screens.finishInto(login, otp);
        assertEquals(NavigationActivity.class, home.getClass());
        // Login state and the stored user are read from preferences and the session store, so the
        // check covers more than what is on screen.
        assertTrue(new SharedPrefManager(login).isLoggedIn());
        assertEquals("budi", UserSessionStore.getInstance().loadUser(login).getFirst().getUserInfo().getUsername());
    }

    @Test
    public void aShortOrUnknownNumberGoesNoFurther() throws Exception {
        Activity login = Screens.open(LoginActivity.class, new Intent());
        // Four digits are refused before any request is made, so the message is awaited with no
        // settle beforehand.
        Otp.type(login, R.id.et_input_carriedNumber, "8123");
        Screens.tap(login.findViewById(R.id.btn_login));
        assertTrue(Otp.shows(login, R.string.phone_number_invalid));

        login = Screens.open(LoginActivity.class, new Intent());
        // This number differs from the registered one only in its last digit: it is well-formed
        // but unknown, so the refusal comes only after the settle.
        Otp.type(login, R.id.et_input_carriedNumber, "81234567899");
        Screens.tap(login.findViewById(R.id.btn_login));
        Screens.settle(1000);
        assertTrue(Otp.shows(login, R.string.invalidcredentials));
        // For an unknown number no screen may start and no login may be saved.
        assertNull(Screens.nextStarted());
        assertFalse(new SharedPrefManager(login).isLoggedIn());
    }

    @Test
    public void aWrongCodeIsRefusedAndANewCodeComesOnlyAfterTheCountdown() throws Exception {
        // The code screen is opened directly, with the number in the "phone_numbers" extra, and
        // the short settle lets it send its first code.
        Activity otp = Screens.open(LoginOtpActivity.class,
                new Intent().putExtra("phone_numbers", "+6281234567890"));
        Screens.settle(300);
        String first = SmsInbox.lastCode();
        // Types 000000, or 111111 when 000000 happens to be the real code, so the typed code is
        // always wrong.
        Otp.enter(otp, first.equals("000000") ? "111111" : "000000");
        assertTrue(Otp.shows(otp, R.string.error_otp_invalid));
        assertFalse(otp.isFinishing());

        // A resend before the countdown ends must be refused and must send nothing, so the latest
        // code is still the first one.
        Screens.tap(otp.findViewById(R.id.tv_resend_otp));
        assertTrue(Otp.shows(otp, R.string.error_resend_otp_not_available));
        assertEquals(first, SmsInbox.lastCode());

        // Advancing the main looper by 91 seconds runs the countdown out, so the next tap sends a
        // new code.
        ShadowLooper.idleMainLooper(91, TimeUnit.SECONDS);
        Screens.tap(otp.findViewById(R.id.tv_resend_otp));
        String second = SmsInbox.lastCode();
        assertNotEquals(first, second);
        Otp.enter(otp, second);
        // The right code must finish the screen with RESULT_OK for its caller; waitFor keeps the
        // looper running until the screen is finishing.
        assertTrue(Screens.waitFor(otp::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(otp).getResultCode());
    }
}
