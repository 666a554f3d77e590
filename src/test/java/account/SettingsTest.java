/*
 * Drives the settings page, reached from the profile tab of a logged-in shell. It checks that the
 * page shows the app version and a country, and that the GPS switch toggles its preference. It
 * also opens the privacy-policy link and switches the language from Indonesian to English and
 * back. Each language change goes through a confirmation dialog and restarts the app from the
 * splash into a fresh shell, whose texts are then checked in the new language.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.old.SettingsPage;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theSettingsShowTheAppAndChangeGpsAndLanguage() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity shell = Screens.follow();
        Screens.settle(1000);
        Otp.profileTab(shell);
        Screens.tap(shell.findViewById(R.id.cl_settings));
        Activity settings = Screens.follow();
        assertEquals(SettingsPage.class, settings.getClass());
        Screens.settle(500);
        // The version name must match this string exactly.
        assertEquals("1.15.4", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        assertFalse(((TextView) settings.findViewById(R.id.tv_country)).getText().toString().isEmpty());

        SharedPrefManager prefs = new SharedPrefManager(settings);
        // The current value is read first, so the check holds whichever way the switch starts.
        boolean gps = prefs.isEnabled();
        Screens.tap(settings.findViewById(R.id.switch_gps));
        assertEquals(!gps, prefs.isEnabled());
        Screens.nextStarted();

        Screens.tap(settings.findViewById(R.id.cl_privacy_policy));
        Screens.nextStarted();
        // The link is the last intent in hostIntents, and its data must be the privacy_policy_link
        // string.
        Intent link = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        assertEquals(settings.getString(R.string.privacy_policy_link), link.getDataString());

        assertTrue(settings.findViewById(R.id.btn_indonesia).isSelected());
        // The selected and unselected language buttons must differ in their background tint.
        assertNotEquals(shade(settings.findViewById(R.id.btn_indonesia)), shade(settings.findViewById(R.id.btn_english)));
        shell = choose(settings, R.id.btn_english);
        assertEquals("en", prefs.getLocale().getLanguage());
        // reads matches whole lines, so "Home" must be a line of its own, not part of a longer
        // text.
        reads(shell, "Home", "0 Points", "Subscribe Now");
        Otp.profileTab(shell);
        reads(shell, "Profile", "Not filled in");
        Screens.tap(shell.findViewById(R.id.cl_settings));
        settings = Screens.follow();
        reads(settings, "Settings");
        assertTrue(settings.findViewById(R.id.btn_english).isSelected());
        assertNotEquals(shade(settings.findViewById(R.id.btn_indonesia)), shade(settings.findViewById(R.id.btn_english)));
        reads(choose(settings, R.id.btn_indonesia), "Beranda", "0 Poin", "Berlangganan Sekarang");
        // Comparing through Locale avoids depending on whether the JDK keeps "id" or turns it into
        // its legacy "in" code.
        assertEquals(new Locale("id").getLanguage(), prefs.getLocale().getLanguage());
    }

    /** The colour a language button's background shows in its present state. */
    private static int shade(View button) {
        // Resolves the tint for the button's current drawable state, falling back to 0; the button
        // needs a background tint list.
        return button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
    }

    private static void reads(Activity screen, String... texts) {
        String text = Screens.text(screen);
        // The screen text is split on newlines, so each expected text must equal a whole line.
        assertTrue(text, Arrays.asList(text.split("\n")).containsAll(Arrays.asList(texts)));
    }

    /** Confirms a language in the settings, and follows the app's restart from the splash into the shell. */
    private static Activity choose(Activity settings, int language) throws Exception {
        Screens.tap(settings.findViewById(language));
        // The confirmation dialog's confirm button carries the btn_logout id.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout));
        assertTrue(settings.isFinishing());
        // Confirming a language finishes the settings and starts the splash again.
        assertEquals(SplashScreen.class, Screens.follow().getClass());
        Screens.settle(2500);
        Activity shell = Screens.follow();
        Screens.settle(1000);
        return shell;
    }
}
