package app.camera.viewfinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens name some settings in several ways: each name reads and writes the one value. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void namesOfOneSettingShareItsValue() {
        SharedPrefManager purchase = new SharedPrefManager(context);
        SharedPrefManager screen = new SharedPrefManager(context);

        purchase.putBoolean(purchase.KEY_PREMIUM, true);
        assertTrue(screen.getBoolean(screen.premiumKey));
        assertTrue(screen.getBoolean(screen.keyPremium));
        assertTrue(screen.getBoolean(screen.premiumStatusKey));
        assertTrue(screen.isPremium(screen.doctorType));
        screen.saveBoolean(screen.premiumKey, false);
        assertFalse(purchase.isPremium(purchase.key));

        purchase.putString(purchase.purchaseTokenKey, "token-1");
        assertEquals("token-1", screen.getString(screen.KEY_PURCHASE_TOKEN));

        screen.putInt(screen.unreadCountKey, 3);
        assertEquals(3, purchase.getInt(purchase.KEY_UNREAD_COUNT));

        purchase.setWeatherData(purchase.weatherKey, "{\"currently\":{\"temperature\":27.6}}");
        assertEquals(27.6, screen.getWeather().getAsJsonObject("currently").get("temperature").getAsDouble(), 0.0);
        assertEquals(purchase.getString(purchase.weatherKey), screen.getString(screen.keyWeather));

        purchase.setPaymentStatus("process");
        assertEquals("process", screen.getSubscriptionStatus());
    }

    @Test
    public void locationIsOneSettingHoweverItIsWritten() {
        SharedPrefManager prefs = new SharedPrefManager(context);

        prefs.saveLatLng(-6.9, 107.6);
        assertEquals(-6.9, Double.longBitsToDouble(prefs.getLatitude()), 0.0);
        prefs.saveLongitude(110.4);
        assertEquals(110.4, prefs.getLatLng().getSecond(), 0.0);

        prefs.saveLocalityName("Bandung");
        prefs.saveSubDistrictName("Coblong");
        prefs.saveDistrictName("Jawa Barat");
        assertEquals("Bandung", prefs.getCity());
        assertEquals("Jawa Barat", prefs.getProvince());
        assertEquals("Coblong, Bandung", prefs.getLocation());

        prefs.setLocationPermission(true);
        assertTrue(prefs.isEnabled());
        prefs.setGpsEnabled(false);
        assertFalse(prefs.isEnabled());
    }
}
