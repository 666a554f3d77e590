/*
 * Covers registration on one register screen. A new user goes through every step on it: account
 * details, SMS code, city and spending, role, farmer type and purpose. The user ends logged in,
 * and the backend's user record matches the choices. A taken email, username or number is each
 * refused before any SMS code is sent, an empty spending field becomes 0, and the role step stays
 * put until a role is chosen. The last two tests set the view model's page state directly, to
 * reach a step without going through the earlier ones.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.SmsInbox;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.RegisterPageState;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;
import com.welnovel.drtania.mvvm.feature.torviria.view.TorviRiaCoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void aNewUserRegistersThroughEveryStepAndLandsInTheAppLoggedIn() throws Exception {
        Backend backend = Backend.start();
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity onboarding = Screens.follow();
        // Without the onboarding flag the splash leads to onboarding, whose register button starts
        // the register screen.
        Screens.tap(onboarding.findViewById(R.id.btn_register));
        Activity register = Screens.follow();
        assertEquals(RegisterActivity.class, register.getClass());

        Otp.type(register, R.id.et_input_name, "Sari Tani");
        Otp.type(register, R.id.et_input_username, "sari");
        Otp.type(register, R.id.et_input_email, "sari@tani.id");
        // Typed without its country code: the code step must show "+62" followed by these digits.
        Otp.type(register, R.id.et_input_carriedNumber, "81298765432");
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        Screens.settle(1000);
        assertTrue(Screens.text(register).contains("+6281298765432"));
        // A right code moves the same activity on to the personal-info step; the steps are page
        // states of one screen, not new activities.
        Otp.enter(register, SmsInbox.lastCode());

        Otp.type(register, R.id.et_input_city, "Bogor");
        // The amount uses dots as thousands separators, as a user would type it.
        Otp.type(register, R.id.et_input_spending, "1.500.000");
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        Screens.settle(1000);
        RecyclerView roles = register.findViewById(R.id.rv_roles);
        // The first role item, which the role-step test shows to be "farmer".
        Screens.tap(roles.getChildAt(0));
        Screens.tap(register.findViewById(R.id.btn_next));
        // These two answers are stored as type_of_farmer "fields" and purpose "production", as
        // asserted below.
        Screens.tap(register.findViewById(R.id.btn_opsi_1));
        Screens.tap(register.findViewById(R.id.btn_opsi_2));
        Screens.settle(1000);

        // The add-land button ends registration: it starts the land screen and finishes the
        // register screen with the user already logged in.
        Screens.tap(register.findViewById(R.id.btn_add_land));
        Intent land = Screens.nextStarted();
        assertEquals(TorviRiaCoreActivity.class.getName(), land.getComponent().getClassName());
        assertTrue(register.isFinishing());
        assertTrue(new SharedPrefManager(register).isLoggedIn());
        JsonObject user = backend.find("users", "username", "sari");
        // The phone is stored with its country code and without a plus sign.
        assertEquals("6281298765432", user.get("phone").getAsString());
        assertEquals("Bogor", user.getAsJsonObject("farmer_address").get("city").getAsString());
        assertEquals("fields", user.get("type_of_farmer").getAsString());
        assertEquals("production", user.get("purpose").getAsString());
    }

    @Test
    public void anEmailUsernameOrNumberAlreadyTakenIsRefusedBeforeAnyCodeIsSent() throws Exception {
        Backend.start();
        // An account already holding this username, number and email, so each clash below is real.
        Screens.post("user_v5/register", "name=Budi&username=budi&phone_number=6281234567890&email=budi@tani.id");
        Activity register = Screens.open(RegisterActivity.class, new Intent());
        // Remembers the latest SMS code, so the end of the test can show that no new one was sent.
        String codeBefore = SmsInbox.lastCode();
        Otp.type(register, R.id.et_input_name, "Budi Lain");
        Otp.type(register, R.id.et_input_username, "budi2");
        Otp.type(register, R.id.et_input_email, "budi@tani.id");
        Otp.type(register, R.id.et_input_carriedNumber, "81311112222");
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        Screens.settle(1000);
        assertEquals(register.getString(R.string.error_email_taken),
                ((TextInputLayout) register.findViewById(R.id.til_input_email)).getError());

        // Each retry fixes one clash and brings in the next, so exactly one field is taken per
        // attempt: first the email, now the username, then the number.
        Otp.type(register, R.id.et_input_email, "budi2@tani.id");
        Otp.type(register, R.id.et_input_username, "budi");
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        Screens.settle(1000);
        assertEquals(register.getString(R.string.error_username_taken),
                ((TextInputLayout) register.findViewById(R.id.til_input_username)).getError());

        Otp.type(register, R.id.et_input_username, "budi2");
        Otp.type(register, R.id.et_input_carriedNumber, "81234567890");
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        Screens.settle(1000);
        // A taken number shows as a message on the screen, not as a field error.
        assertTrue(Otp.shows(register, R.string.error_phone_taken));
        // The screen must stay on its first page state after all three refusals.
        assertEquals(RegisterPageState.START, ((RegisterActivity) register).getViewModel().getPageState().getValue());
        assertEquals(codeBefore, SmsInbox.lastCode());
    }

    @Test
    public void anEmptySpendingFieldCountsAsNone() throws Exception {
        Backend.start();
        RegisterActivity register = (RegisterActivity) Screens.open(RegisterActivity.class, new Intent());
        // The phone is set directly, because the code step that would normally fill it is skipped.
        register.getViewModel().getUserRequest().getValue().setPhoneNumber("6281298765432");
        register.getViewModel().getPageState().setValue(RegisterPageState.PERSONAL_INFO);
        Screens.settle(500);
        Otp.type(register, R.id.et_input_city, "Bogor");
        // The spending field is left empty; the request must then hold 0 rather than showing an
        // error.
        Screens.tap(register.findViewById(R.id.btn_lanjut));
        assertEquals(0L, register.getViewModel().getUserRequest().getValue().getSpending());
    }

    @Test
    public void theRoleStepGoesOnOnlyWithARole() throws Exception {
        Backend.start();
        RegisterActivity register = (RegisterActivity) Screens.open(RegisterActivity.class, new Intent());
        register.getViewModel().getPageState().setValue(RegisterPageState.ROLE);
        Screens.settle(500);
        // With no role selected, pressing next must leave the page state at ROLE.
        Screens.tap(register.findViewById(R.id.btn_next));
        assertEquals(RegisterPageState.ROLE, register.getViewModel().getPageState().getValue());

        RecyclerView roles = register.findViewById(R.id.rv_roles);
        Screens.tap(roles.getChildAt(0));
        Screens.tap(register.findViewById(R.id.btn_next));
        assertEquals(RegisterPageState.FARMER_TYPE, register.getViewModel().getPageState().getValue());
        // The first role item sets the profession to "farmer".
        assertEquals("farmer", register.getViewModel().getUserRequest().getValue().getProfession());
    }
}
