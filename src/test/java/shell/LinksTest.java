/*
 * Follows links into the app and checks which screen is started next, or what the backend
 * recorded. A dynamic link or mail link opens the splash, while payment result URLs and push
 * extras open the navigation shell. Screens.open builds and resumes an activity,
 * Screens.nextStarted takes the latest explicit intent started since its last call, and
 * Screens.follow opens that intent, so flows are driven one hop at a time. A new Backend is
 * started before every test and kept so tests can query its tables.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.community.CommunityPageFragment;
import com.welnovel.drtania.mvvm.feature.old.FailedDialogActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.old.SuccessDialogActivity;
import com.welnovel.drtania.mvvm.feature.profile.password.VerificationPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import inbox.InboxFragment;
import testing.Screens;

/** S2: the links into the app, through the splash and the shell. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /** The splash opened by a dynamic link whose deep link has the given path; the screen it starts. */
    private static Intent splashLink(String path) {
        // The path is appended to the app's link host, and the whole URL is encoded into the outer
        // link parameter, so its slashes and @ stay one query value.
        Uri link = Uri.parse("https://links.app.example/?link=" + Uri.encode("https://app.example" + path));
        Screens.open(SplashScreen.class, new Intent(Intent.ACTION_VIEW, link));
        Screens.settle(500);
        // Returns the intent of the screen the splash started within 500 ms, or null if none.
        // Callers open or inspect it.
        return Screens.nextStarted();
    }

    /**
     * Returns the first visible fragment of the shell, or null when none is visible. The cast
     * requires a NavigationActivity.
     */
    private static Fragment shownTab(Activity shell) {
        for (Fragment f : ((NavigationActivity) shell).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theEmailVerificationLinkVerifiesTheUsersEmail() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        String email = user.getUserInfo().getEmail();
        Screens.post("user_v5/users/verification/email", "email=" + email);
        JsonArray outbox = backend.table("outbox");
        // The last outbox entry is the verification mail just requested; its link field is what
        // the user would tap.
        String link = outbox.get(outbox.size() - 1).getAsJsonObject().get("link").getAsString();

        // The user taps the mail's link: the host opens the screen the manifest names for it.
        Intent tapped = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager checks that the manifest routes this link to the
        // splash before the splash is driven with it.
        assertEquals(SplashScreen.class.getName(),
                Screens.app().getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        Screens.open(SplashScreen.class, tapped);
        Screens.settle(500);
        // Opens whatever the splash started; the next settle lets its request reach the backend
        // before the user record is checked.
        Screens.follow();
        Screens.settle(500);
        assertTrue(backend.find("users", "email", email).get("is_email_verified").getAsBoolean());
    }

    @Test
    public void thePasswordResetLinkOpensTheCodeCheckFilled() throws Exception {
        // Onboarding is marked done with no user logged in; in that state the splash is expected
        // to start the code check screen.
        new SharedPrefManager(Screens.app()).setOnboardingDone(true);
        // The splash's intent opens a screen that itself starts the verification page, which
        // follow then opens.
        Screens.open(splashLink("/password-reset/budi@tani.id/123456"));
        Activity check = Screens.follow();
        assertTrue(check instanceof VerificationPage);
        // Both values come from the link's path segments: "123456" fills the code input and the
        // email appears as screen text.
        assertEquals("123456", ((EditText) check.findViewById(R.id.etInputCode)).getText().toString());
        assertTrue(Screens.text(check).contains("budi@tani.id"));
    }

    @Test
    public void thePaymentLinkEndsInTheSuccessOrFailureScreen() throws Exception {
        Intent paid = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.vendor.example/linkaja/success"));
        // The success URL must resolve to the shell itself, not the splash.
        assertEquals(NavigationActivity.class.getName(),
                Screens.app().getPackageManager().resolveActivity(paid, 0).activityInfo.name);
        Screens.open(NavigationActivity.class, paid);
        // The shell must start the success dialog with "payment_subscription" in its success
        // extra.
        Intent success = Screens.nextStarted();
        assertEquals(SuccessDialogActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("payment_subscription", success.getStringExtra("success"));

        // A cancel URL on the same host must lead to the failure dialog instead.
        Screens.open(NavigationActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.vendor.example/cancel")));
        assertEquals(FailedDialogActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // The same success path, wrapped as a dynamic link through the splash, must reach the
        // success dialog too.
        assertEquals(SuccessDialogActivity.class.getName(), splashLink("/linkaja/success").getComponent().getClassName());
    }

    @Test
    public void pushExtrasOpenTheirTabOrThePremiumResult() throws Exception {
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // Each open builds a new shell. The gotomessage extra must select the inbox tab, and
        // gotocommunity the community tab.
        Activity shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        assertTrue(shownTab(shell) instanceof InboxFragment);
        shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotocommunity", true));
        assertTrue(shownTab(shell) instanceof CommunityPageFragment);
        // Drains what the community open started, so the next nextStarted sees only the premium
        // result.
        Screens.nextStarted();
        // "failed_transaction" starts the failure dialog. "purchased" starts a screen that follow
        // must open as the success dialog.
        Screens.open(NavigationActivity.class, new Intent().putExtra("notif_premium_status", "failed_transaction"));
        assertEquals(FailedDialogActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.open(NavigationActivity.class, new Intent().putExtra("notif_premium_status", "purchased"));
        Activity result = Screens.follow();
        assertTrue(result instanceof SuccessDialogActivity);
    }
}
