/*
 * Checks the profile tab and the account actions of a logged-in user: what the profile card shows,
 * email verification with a mailed code, a wrong code leaving the email unverified, logout back to
 * a guest shell, and registration of the push token. Each test builds its state through shell,
 * which starts a fresh backend, logs a user in and follows the splash into the shell. The backend
 * is kept in a field so tests can read its users and outbox tables.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.emailverification.EmailVerificationManualActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import session.UserSessionStore;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;

    /**
     * The default user that most tests need; only the one-letter-name test passes its own values.
     */
    private Activity shell() throws Exception {
        return shell("Budi Santoso", "budi");
    }

    private Activity shell(String name, String username) throws Exception {
        // The backend starts before the login, so the session is created against fresh tables.
        backend = Backend.start();
        Screens.logIn(name, username, "6281234567890");
        Screens.open(SplashScreen.class, new Intent());
        // Waits for the splash to move on before the next screen is followed.
        Screens.settle(2500);
        Activity shell = Screens.follow();
        Screens.settle(1000);
        return shell;
    }

    @Test
    public void aOneLetterNameShowsOnTheProfile() throws Exception {
        // A one-letter name checks that the card still shows the username with its @ prefix.
        Activity shell = shell("A", "ani");
        Otp.profileTab(shell);
        String card = Screens.text(shell);
        assertTrue(card, card.contains("@ani"));
    }

    /** The last code the stand-in mailed to this address. */
    private String mailedCode(String email) {
        JsonArray outbox = backend.table("outbox");
        // Scans from newest to oldest, so the latest code sent to this address wins over older
        // ones; returns null when nothing went to it.
        for (int i = outbox.size() - 1; i >= 0; i--) {
            JsonObject mail = outbox.get(i).getAsJsonObject();
            if (email.equals(mail.get("to").getAsString())) {
                return mail.get("code").getAsString();
            }
        }
        return null;
    }

    @Test
    public void theProfileTabShowsTheUserAndVerifiesTheEmailWithTheMailedCode() throws Exception {
        Activity shell = shell();
        Otp.profileTab(shell);
        String card = Screens.text(shell);
        // The card must show the username with @, the full name, and the phone number as stored,
        // with no plus sign.
        assertTrue(card, card.contains("@budi") && card.contains("Budi Santoso") && card.contains("6281234567890"));
        View root = shell.getWindow().getDecorView();
        // A user without premium sees the activate-premium view and not the premium badge.
        assertNotNull(Otp.shown(root, R.id.tv_premium_activate));
        assertNull(Otp.shown(root, R.id.tv_premium));
        assertNull("a user sees no guest panel", Otp.shown(root, R.id.tvMasuk));

        // Otp.shown is used because the id can also sit in a hidden alternative layout.
        Screens.tap(Otp.shown(root, R.id.tv_verification_email));
        Screens.settle(1000);
        Activity verify = Screens.follow();
        assertEquals(EmailVerificationManualActivity.class, verify.getClass());
        // Tapping the verification entry is what requested the code, so the outbox now holds one
        // for this address.
        Otp.type(verify, R.id.etInputCode, mailedCode("budi@tani.id"));
        Screens.tap(verify.findViewById(R.id.btnRequestVerif));
        Screens.settle(1000);
        Activity done = Screens.follow();
        assertEquals(SuccessDialogActivity.class, done.getClass());
        assertTrue(Screens.text(done).contains(done.getString(R.string.success_verif_email_title_new)));
        // The verified flag must hold both in the local session and in the backend record.
        assertTrue(UserSessionStore.getInstance().loadUser(done).getFirst().getUserInfo().isEmailVerified());
        assertTrue(backend.find("users", "username", "budi").get("is_email_verified").getAsBoolean());
    }

    @Test
    public void aWrongEmailCodeLeavesTheEmailUnverified() throws Exception {
        shell();
        // The code is requested by a direct post, because the verification screen is opened
        // without the profile tab.
        Screens.post("user_v3/users/verification/email", "email=budi%40tani.id");
        Activity verify = Screens.open(EmailVerificationManualActivity.class, new Intent());
        Screens.tap(verify.findViewById(R.id.btnRequestVerif)); // no code typed: refused as a wrong one
        // An empty code must bring this exact toast text; waitFor runs the looper until it
        // appears.
        assertTrue(Screens.waitFor(() -> "009 Token tidak valid".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the toast record makes the next wait match only a toast raised by the second
        // attempt.
        ShadowToast.reset();
        String code = mailedCode("budi@tani.id");
        // Types 000000, or 111111 when that is the real code, so the attempt is always wrong.
        Otp.type(verify, R.id.etInputCode, code.equals("000000") ? "111111" : "000000");
        Screens.tap(verify.findViewById(R.id.btnRequestVerif));
        // Only the arrival of some toast is awaited here; the checks below show the email stayed
        // unverified.
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertFalse(verify.isFinishing());
        assertFalse(UserSessionStore.getInstance().loadUser(verify).getFirst().getUserInfo().isEmailVerified());
        assertFalse(backend.find("users", "username", "budi").get("is_email_verified").getAsBoolean());
    }

    @Test
    public void loggingOutLeavesAGuest() throws Exception {
        Activity shell = shell();
        Otp.profileTab(shell);
        Screens.tap(shell.findViewById(R.id.tv_logout));
        // Logout asks for confirmation in a dialog, and the dialog's confirm button carries the
        // btn_logout id.
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.tap(ask.findViewById(R.id.btn_logout));
        assertFalse(new SharedPrefManager(shell).isLoggedIn());

        // After logout the next screen is a fresh shell for a guest.
        Activity guest = Screens.follow();
        assertEquals(NavigationActivity.class, guest.getClass());
        Otp.profileTab(guest);
        View root = guest.getWindow().getDecorView();
        // The guest panel must be visible and the logout entry hidden.
        assertNotNull(Otp.shown(root, R.id.tvMasuk));
        assertNull(Otp.shown(root, R.id.tv_logout));
    }

    @Test
    public void theShellRegistersTheDevicesPushTokenForTheUser() throws Exception {
        Activity shell = shell();
        SharedPrefManager prefs = new SharedPrefManager(shell);
        // The token saved under KEY_FCM_TOKEN must equal the backend's _fcm_token for the user,
        // showing that the shell sent it on startup.
        String token = prefs.getString(prefs.KEY_FCM_TOKEN);
        assertNotNull(token);
        assertEquals(token, backend.find("users", "username", "budi").get("_fcm_token").getAsString());
    }
}
