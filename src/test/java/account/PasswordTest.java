/*
 * Covers the forgotten-password flow. From the edit-password page the user asks for a code for
 * their email, types the mailed code and sets a new password. The flow ends in the shell with a
 * success screen, while the backend's users table holds the new password. An unknown email, a
 * wrong code and an expired code are each refused with an error on the field, and none of them
 * starts a screen. Codes are read from the backend's outbox table, so these helpers depend on
 * entries being appended in the order they are sent.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;
import com.welnovel.drtania.mvvm.feature.profile.EditPasswordPage;
import com.welnovel.drtania.mvvm.feature.profile.password.ForgotPasswordPage;
import com.welnovel.drtania.mvvm.feature.profile.password.VerificationPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import resetpassword.ui.ResetPasswordActivity;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Kept from setup so tests can read and change backend tables directly.
     */
    private Backend backend;

    @Before
    public void aUserTheStandInHolds() throws Exception {
        backend = Backend.start();
        Screens.post("user_v5/register", "name=Budi&username=budi&phone_number=6281234567890&email=budi@tani.id");
    }

    /**
     * Returns the code of the newest outbox entry, the one from the latest request; with an empty
     * outbox the lookup throws, so call it only after a code was asked for.
     */
    private String mailedCode() {
        JsonArray outbox = backend.table("outbox");
        return outbox.get(outbox.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** The forgotten-password page asks a code for the email, and opens the code page when one was sent. */
    private Activity askCode(String email) throws Exception {
        Activity forgot = Screens.open(ForgotPasswordPage.class, new Intent());
        Otp.type(forgot, R.id.etInputEmail, email);
        Screens.tap(forgot.findViewById(R.id.btnRequestReset));
        Screens.settle(1000);
        // Returns the request page itself, so callers can read its field error; a code page, if
        // one opened, is reached with Screens.follow.
        return forgot;
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() throws Exception {
        Activity page = Screens.open(EditPasswordPage.class, new Intent());
        Screens.tap(page.findViewById(R.id.reset_password));
        Activity forgot = Screens.follow();
        assertEquals(ForgotPasswordPage.class, forgot.getClass());
        Otp.type(forgot, R.id.etInputEmail, "budi@tani.id");
        Screens.tap(forgot.findViewById(R.id.btnRequestReset));
        Screens.settle(1000);

        // The verification page must show the address the code was mailed to.
        Activity verify = Screens.follow();
        assertTrue(Screens.text(verify).contains("budi@tani.id"));
        Otp.type(verify, R.id.etInputCode, mailedCode());
        Screens.tap(verify.findViewById(R.id.btnRequestVerif));
        Screens.settle(1000);

        Activity reset = Screens.follow();
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        Otp.type(reset, R.id.etInputPassword1, "tani-baru-123");
        Screens.tap(reset.findViewById(R.id.btnRequestReset));
        Screens.settle(1000);

        // After the reset the app goes to the shell, which then opens the success screen; hence
        // the second settle and follow.
        Activity shell = Screens.follow();
        assertEquals(NavigationActivity.class, shell.getClass());
        Screens.settle(500);
        Activity done = Screens.follow();
        assertEquals(SuccessDialogActivity.class, done.getClass());
        assertTrue(Screens.text(done).contains(done.getString(R.string.success_reset_password_title)));
        // The users table's _password field is read directly, showing that the new password
        // reached the backend and not just the screen.
        assertEquals("tani-baru-123", backend.find("users", "username", "budi").get("_password").getAsString());
    }

    @Test
    public void anUnknownEmailGetsNoCode() throws Exception {
        Activity forgot = askCode("orang@tani.id");
        // The refusal appears as the email field's error, and no code page starts.
        assertEquals(forgot.getString(R.string.email_not_found),
                ((TextInputLayout) forgot.findViewById(R.id.tilInputEmail)).getError());
        assertNull(Screens.nextStarted());
    }

    @Test
    public void aWrongOrExpiredCodeIsRefused() throws Exception {
        askCode("budi@tani.id");
        Activity verify = Screens.follow();
        String code = mailedCode();
        // Types 000000, or 111111 when that is the real code, so the attempt is always wrong.
        Otp.type(verify, R.id.etInputCode, code.equals("000000") ? "111111" : "000000");
        Screens.tap(verify.findViewById(R.id.btnRequestVerif));
        Screens.settle(1000);
        TextInputLayout field = verify.findViewById(R.id.tilInputCode);
        assertEquals(verify.getString(R.string.invalid_verification_code), field.getError());

        JsonObject user = backend.find("users", "username", "budi");
        // Moving _reset_expire one millisecond into the past makes the real code expired, so the
        // same field now shows expired_token instead.
        user.addProperty("_reset_expire", System.currentTimeMillis() - 1);
        Otp.type(verify, R.id.etInputCode, code);
        Screens.tap(verify.findViewById(R.id.btnRequestVerif));
        Screens.settle(1000);
        assertEquals(verify.getString(R.string.expired_token), field.getError());
        assertNull(Screens.nextStarted());
    }
}
