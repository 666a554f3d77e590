/*
 * Robolectric tests of profile editing against a backend started by the test. Each test logs a
 * user in, opens the app from the splash screen to the profile tab, and drives the screens by taps
 * and typing. It then checks both the backend's stored user and the session the app keeps. Helpers
 * register a camera app, answer its capture request with a picture, and run a phone change through
 * the SMS code screen.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.google.firebase.auth.SmsInbox;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.v5.UserInfo;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.profile.CropPickerUpdatePage;
import com.welnovel.drtania.mvvm.feature.profile.EditPhonePage;
import com.welnovel.drtania.mvvm.feature.profile.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;

import app.otp.OtpEntryActivity;
import backend.Backend;
import session.UserSessionStore;
import testing.Screens;

/**
 * Robolectric runs the activities on the JVM, and shadowOf lets the test set up the package
 * manager and permissions and deliver activity results.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    /**
     * Set only by profileTab, so a test must call profileTab before it uses backend.
     */
    private Backend backend;

    private Activity profileTab() throws Exception {
        // The backend is started and the user logged in before the splash screen opens. The settle
        // calls give the splash screen and then the shell time to finish before follow and the
        // switch to the profile tab.
        backend = Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity shell = Screens.follow();
        Screens.settle(1000);
        Otp.profileTab(shell);
        return shell;
    }

    /** The phone has a camera app, and the app may use the camera and the pictures. */
    private static void cameraApp() {
        // A ResolveInfo registered for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera app, so the edit screen has one to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "host.camera";
        camera.activityInfo.name = "host.camera.Capture";
        shadowOf(Screens.app().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The phone has a camera app; the capture it makes is a small picture. */
    private static void cameraTakes(Intent capture) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The app's capture request carries EXTRA_OUTPUT, the Uri it expects the picture in. A
        // 40x40 green JPEG is written there, as a camera app would.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream file = Screens.app().getContentResolver().openOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
    }

    /** On the edit screen the user chooses to take a picture; returns the camera request sent. */
    private static Intent askTheCamera(Activity edit) throws Exception {
        Screens.tap(edit.findViewById(R.id.tv_add_image));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_take_picture));
        Screens.nextStarted();
        // The most recently recorded intent is taken as the camera request, and the assertion
        // checks it really asks for an image capture.
        Intent capture = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        return capture;
    }

    @Test
    public void theUserEditsTheProfileWithACameraPhotoAndInterests() throws Exception {
        Activity shell = profileTab();
        cameraApp();

        Screens.tap(shell.findViewById(R.id.ll_edit_profile));
        Activity edit = Screens.follow();
        assertEquals(EditProfileActivity.class, edit.getClass());
        Otp.type(edit, R.id.et_name, "Budi Tani");
        Otp.type(edit, R.id.et_city, "Malang");

        Intent capture = askTheCamera(edit);
        cameraTakes(capture);
        // RESULT_OK comes with null data, so the app has to read the picture from the EXTRA_OUTPUT
        // Uri it supplied.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null);

        Screens.tap(edit.findViewById(R.id.tv_edit_crops));
        Activity picker = Screens.follow();
        assertEquals(CropPickerUpdatePage.class, picker.getClass());
        GridView grid = picker.findViewById(R.id.gridview);
        // Items 0 and 2 are picked, so two interests are expected, and the name at position 0 is
        // kept to check that the saved list starts with it.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        String first = (String) grid.getItemAtPosition(0);
        Screens.tap(picker.findViewById(R.id.btn_save));
        Screens.finishInto(edit, picker);

        Screens.tap(edit.findViewById(R.id.btn_save));
        Screens.settle(1500);
        assertEquals(NavigationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The backend record must show the new name, the city under farmer_address, two interests
        // with the first picked crop first, and a photo URL; the stored session must carry the new
        // name too.
        JsonObject user = backend.find("users", "username", "budi");
        assertEquals("Budi Tani", user.get("name").getAsString());
        assertEquals("Malang", user.getAsJsonObject("farmer_address").get("city").getAsString());
        assertEquals(2, user.getAsJsonArray("interest").size());
        assertEquals(first, user.getAsJsonArray("interest").get(0).getAsString());
        assertNotNull(user.get("profile_picture_url"));
        assertEquals("Budi Tani", UserSessionStore.getInstance().loadUser(edit).getFirst().getUserInfo().getName());
    }

    /** On the phone page the user asks for the number and types the SMS code; returns the page. */
    private static Activity changePhone(Activity shell, String number) throws Exception {
        Screens.tap(shell.findViewById(R.id.clPhone));
        Activity page = Screens.follow();
        assertEquals(EditPhonePage.class, page.getClass());
        Otp.type(page, R.id.editText_carrierNumber, number);
        Screens.tap(page.findViewById(R.id.btn_save));
        Activity otp = Screens.follow();
        assertEquals(OtpEntryActivity.class, otp.getClass());
        Screens.settle(300);
        // The key ids are ordered by digit, so digit - '0' maps each character of the SMS code to
        // its key; for example '7' - '0' = 7 selects tv_no7.
        int[] keys = {R.id.tv_no0, R.id.tv_no1, R.id.tv_no2, R.id.tv_no3, R.id.tv_no4, R.id.tv_no5, R.id.tv_no6,
                R.id.tv_no7, R.id.tv_no8, R.id.tv_no9};
        for (char digit : SmsInbox.lastCode().toCharArray()) {
            otp.findViewById(keys[digit - '0']).performClick();
        }
        Screens.settle(300);
        Screens.finishInto(page, otp);
        return page;
    }

    @Test
    public void theUserChangesThePhoneNumberAfterConfirmingItWithTheSmsCode() throws Exception {
        // The typed 81311112222 is expected back as 6281311112222, with 62 in front, in both the
        // backend and the session.
        Activity page = changePhone(profileTab(), "81311112222");
        assertTrue(Screens.waitFor(page::isFinishing));
        assertEquals("6281311112222", backend.find("users", "username", "budi").get("phone").getAsString());
        assertEquals("6281311112222",
                UserSessionStore.getInstance().loadUser(page).getFirst().getUserInfo().getPhone());
    }

    @Test
    public void aNumberThatAnotherAccountHasIsRefusedAndTheStoredUserStays() throws Exception {
        Activity shell = profileTab();
        // Another account takes 6281311112222 first, so Budi's change to that number must be
        // refused. The page still finishes, but the backend and the session keep Budi's old number
        // and name.
        Screens.post("user_v5/register", "name=Sari&username=sari&phone_number=6281311112222&email=sari@tani.id");
        Activity page = changePhone(shell, "81311112222");
        assertTrue(Screens.waitFor(page::isFinishing));
        assertEquals("6281234567890", backend.find("users", "username", "budi").get("phone").getAsString());
        UserInfo stored = UserSessionStore.getInstance().loadUser(page).getFirst().getUserInfo();
        assertEquals("Budi Santoso", stored.getName());
        assertEquals("6281234567890", stored.getPhone());
    }

    @Test
    public void aUserWithNoStoredInterestsCancelsTheCameraThenPicksCropsAndSaves() throws Exception {
        Activity shell = profileTab();
        cameraApp();
        // A session kept with no interest list at all (user_info.interest null).
        JsonObject stored = new Gson().toJsonTree(UserSessionStore.getInstance().loadUser(shell).getFirst())
                .getAsJsonObject();
        stored.getAsJsonObject("user_info").add("interest", JsonNull.INSTANCE);
        // The edited JSON replaces the session under User_welnovel in the UserDataModel
        // preferences. commit writes synchronously, so the change is in place before the edit
        // screen loads the user.
        Screens.app().getSharedPreferences("UserDataModel", 0).edit()
                .putString("User_welnovel", stored.toString()).commit();

        Screens.tap(shell.findViewById(R.id.ll_edit_profile));
        Activity edit = Screens.follow();
        Otp.type(edit, R.id.et_name, "Budi Tani");
        Otp.type(edit, R.id.et_city, "Malang");
        Intent capture = askTheCamera(edit);
        // Cancelling the camera must leave the profile without a photo, which the final assertion
        // on profile_picture_url checks.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_CANCELED, null);

        Screens.tap(edit.findViewById(R.id.tv_edit_crops));
        Activity picker = Screens.follow();
        assertEquals(CropPickerUpdatePage.class, picker.getClass());
        GridView grid = picker.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        String first = (String) grid.getItemAtPosition(0);
        Screens.tap(picker.findViewById(R.id.btn_save));
        Screens.finishInto(edit, picker);

        Screens.tap(edit.findViewById(R.id.btn_save));
        // Here the test waits until the edit screen is finishing rather than settling for a fixed
        // time.
        assertTrue(Screens.waitFor(edit::isFinishing));
        assertEquals(NavigationActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        JsonObject user = backend.find("users", "username", "budi");
        assertEquals("Budi Tani", user.get("name").getAsString());
        assertEquals(first, user.getAsJsonArray("interest").get(0).getAsString());
        assertNull(user.get("profile_picture_url"));
    }
}
