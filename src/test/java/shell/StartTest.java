/*
 * Drives the app's start as a user meets it: afterSplash opens the splash and returns the screen
 * it starts after its delay, and each test opens that screen and taps through it, checking which
 * screen each button starts and with which extra. The onboarding_flow remote config key, the saved
 * locale and the saved onboarding flag choose where the splash leads and in which language.
 * tearDown puts the key back, so the next test sees the shipped value.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;
import com.welnovel.drtania.mvvm.feature.onboarding.OnboardingActivity;
import com.welnovel.drtania.mvvm.feature.onboarding.OnboardingAlternativeActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.binding.OnboardingAlternativeBinding;
import app.binding.OnboardingBinding;
import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** S1: the start, from the splash to the onboarding or the home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // Runs before each test, so the backend is up before any screen opens.
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Removing the key from the fetched and active values restores the shipped default, even
        // when a test fails before its end.
        Screens.remoteConfig("onboarding_flow", null);
    }

    /** The screen the splash opens once its two seconds are over. */
    private static Intent afterSplash() {
        Screens.open(SplashScreen.class, new Intent());
        // Only 400 ms pass at first, so a splash that moves on at once fails the null check; the
        // 2500 ms that follow, 2900 ms in all, reach past its two seconds.
        Screens.settle(400);
        assertNull("the splash stays two seconds", Screens.nextStarted());
        Screens.settle(2500);
        // nextStarted drains every started intent, so a later call sees only what was started
        // after this one.
        return Screens.nextStarted();
    }

    private static View content(Activity screen) {
        // The first child of the content frame is the root of the screen's layout, which is the
        // view a generated binding's bind expects.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void aFreshInstallMeetsTheOnboardingWhoseButtonsOpenLoginAndRegister() throws Exception {
        Activity onboarding = Screens.open(afterSplash());
        assertTrue(onboarding instanceof OnboardingActivity);
        assertTrue(Screens.text(onboarding).contains("Kenali penyakit tanaman"));

        OnboardingBinding binding = OnboardingBinding.bind(content(onboarding));
        Screens.tap(binding.loginButton);
        // Each tap's intent is read right after the tap, so the register check below cannot pick
        // up the login intent.
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("from_onboarding", false));
        Screens.tap(binding.registerButton);
        Intent register = Screens.nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("from_onboarding", false));
        // In English, as the settings save it, the terms line reads English.
        new SharedPrefManager(Screens.app()).setLocale(Locale.ENGLISH);
        // afterSplash builds a new splash, so the saved locale is read afresh and the onboarding
        // comes up in English.
        String english = Screens.text(Screens.open(afterSplash()));
        assertTrue(english, english.contains("By continuing, you agree to the Dr. Tania Terms & Conditions and Privacy Policy"));
    }

    @Test
    public void theRemoteFlowPicksTheOnboardingAndAnOnboardedUserGoesHome() throws Exception {
        Screens.remoteConfig("onboarding_flow", "flow_2");
        Activity alternative = Screens.open(afterSplash());
        assertTrue(alternative instanceof OnboardingAlternativeActivity);
        // Its one button walks the slides, then opens register; login sits in the toolbar.
        OnboardingAlternativeBinding binding = OnboardingAlternativeBinding.bind(content(alternative));
        // With three slides the loop taps twice, which reaches the last slide without starting any
        // screen; the next tap, on the button now labelled Daftar, opens register.
        int slides = binding.viewPager.getAdapter().getCount();
        for (int i = 1; i < slides; i++) {
            Screens.tap(binding.btnNext);
            assertNull(Screens.nextStarted());
        }
        assertEquals("Daftar", binding.btnNext.getText().toString());
        Screens.tap(binding.btnNext);
        Intent register = Screens.nextStarted();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        assertTrue(register.getBooleanExtra("from_onboarding", false));
        // The toolbar's first menu item is the login action, and performIdentifierAction runs it
        // as a tap would.
        binding.toolbar.getMenu().performIdentifierAction(binding.toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent login = Screens.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("from_onboarding", false));
        // In English, as the settings save it, the button and the toolbar's login read English.
        new SharedPrefManager(Screens.app()).setLocale(Locale.ENGLISH);
        binding = OnboardingAlternativeBinding.bind(content(Screens.open(afterSplash())));
        assertEquals("Next", binding.btnNext.getText().toString());
        assertEquals("Log In", binding.toolbar.getMenu().getItem(0).getTitle().toString());

        // flow_1 skips the onboarding, as does an onboarding already done.
        Screens.remoteConfig("onboarding_flow", "flow_1");
        assertEquals(NavigationActivity.class.getName(), afterSplash().getComponent().getClassName());
        Screens.remoteConfig("onboarding_flow", "flow_2");
        // With flow_2 set again, only the saved onboarding flag sends the user home; tearDown
        // removes the key this test leaves set.
        new SharedPrefManager(Screens.app()).setOnboardingDone(true);
        assertEquals(NavigationActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
