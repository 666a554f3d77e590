/*
 * Reads and writes the app's settings, flags and cached values in one private preferences file,
 * through small typed get and put helpers, each put applying its own edit. Typed accessors group
 * around account and onboarding, location, weather, catalog and a few readings; several accessors
 * are other names writing the same key, so a value set through one is read through all.
 * Coordinates are kept as raw double bits in long slots, the weather and article tags as JSON
 * text. The typed helpers read missing values as false, 0 or an empty string; the locale, weather
 * and tags read as null.
 */
package app.camera.viewfinder;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.welraria.WelraRiaTags;

import java.util.Locale;

import kotlin.Pair;

/**
 * The app's settings and flags, kept in one private preferences file. The code names some keys in
 * several ways (premiumKey, keyPremium, KEY_PREMIUM...): each of those names holds the same key,
 * so they read and write one value.
 */
public final class SharedPrefManager {
    /**
     * Callers pass these to getBoolean, putString and the like; for example
     * isPremium(prefs.KEY_PREMIUM) and isPremium(prefs.keyPremium) read the same flag.
     */
    public final String KEY_USER_ID = "user_id";
    public final String KEY_FCM_TOKEN = "fcm_token";
    public final String KEY_PREMIUM = "premium";
    public final String premiumKey = KEY_PREMIUM;
    public final String keyPremium = KEY_PREMIUM;
    public final String premiumStatusKey = KEY_PREMIUM;
    public final String doctorType = KEY_PREMIUM;
    public final String key = KEY_PREMIUM;
    public final String KEY_PURCHASE_TOKEN = "purchase_token";
    public final String purchaseTokenKey = KEY_PURCHASE_TOKEN;
    public final String KEY_UNREAD_COUNT = "unread_count";
    public final String unreadCountKey = KEY_UNREAD_COUNT;
    /**
     * getWeather always reads this key, so setWeatherData only feeds it when given keyWeather or
     * weatherKey.
     */
    public final String keyWeather = "weather_data";
    public final String weatherKey = keyWeather;
    /**
     * These keys have no typed accessor here; they are read and written only through the generic
     * helpers.
     */
    public final String unlimitedLandKey = "unlimited_land";
    public final String isGuestKey = "is_guest";
    public final String dontAskAgainKey = "identification_dont_ask_again";
    public final String landEditTutorialKey = "land_edit_tutorial";
    public final String KEY_LAND_MANAGEMENT_TUTORIAL_SHOWED = "land_management_tutorial_showed";

    /**
     * Keys used only by the typed accessors below; callers outside cannot name them, so these
     * settings change only through those methods.
     */
    private static final String LOGGED_IN = "logged_in";
    private static final String ONBOARDED = "onboarded";
    private static final String REGISTERED = "registered";
    private static final String ONBOARDING_FLOW = "onboarding_flow";
    private static final String LOCALE = "locale";
    private static final String LOCATION_ENABLED = "location_enabled";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String COORDINATE = "coordinate";
    private static final String PROVINCE = "province";
    private static final String CITY = "city";
    private static final String DISTRICT = "district";
    private static final String LOCATION_TIME = "location_time";
    private static final String WEATHER_TIME = "weather_time";
    private static final String CATALOG_DOWNLOADED = "catalog_downloaded";
    private static final String CATALOG_VERSION = "catalog_version";
    private static final String SUBSCRIPTION_STATUS = "subscription_status";
    private static final String GLIDE_CLEAR_TIME = "glide_clear_time";
    private static final String PH = "ph";
    private static final String HUMIDITY = "humidity";
    private static final String WELRARIA_TAGS = "welraria_tags";

    private final SharedPreferences preferences;
    /**
     * Read once from resources, so getLocation's fallback is in the language active when this
     * manager was made.
     */
    private final String unknownLocation;

    public SharedPrefManager(Context context) {
        // Every instance opens the same named file, so managers made from different contexts share
        // one set of values.
        this.preferences = context.getSharedPreferences("DrTaniaPrefs", Context.MODE_PRIVATE);
        this.unknownLocation = context.getString(R.string.location_unknown);
    }

    /**
     * A missing key reads as false, so a flag never written means off.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background; a read
     * right after sees the new value, but it can be lost if the process dies before the write.
     */
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Missing reads as an empty string, never null, so getLocation, getWeather and getWelraRiaTags
     * test isEmpty rather than null.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    /**
     * Missing reads as 0, so an unset catalog version is 0.
     */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Kept private: longs are written only through the typed time and coordinate accessors.
     */
    private long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    // Account and onboarding

    public boolean isLoggedIn() {
        return getBoolean(LOGGED_IN);
    }

    public void setLoggedIn(boolean loggedIn) {
        putBoolean(LOGGED_IN, loggedIn);
    }

    public boolean isOnboarded() {
        return getBoolean(ONBOARDED);
    }

    /**
     * setOnboardingDone and setFromOnboarding write the same flag, so isOnboarded reflects
     * whichever ran last.
     */
    public void setOnboardingDone(boolean done) {
        putBoolean(ONBOARDED, done);
    }

    public void setFromOnboarding(boolean done) {
        putBoolean(ONBOARDED, done);
    }

    public void setRegistered(boolean registered) {
        putBoolean(REGISTERED, registered);
    }

    public String getOnboardingFlow() {
        return getString(ONBOARDING_FLOW);
    }

    public void setOnboardingFlow(String flow) {
        putString(ONBOARDING_FLOW, flow);
    }

    /**
     * The key is the caller's; with any of the premium-key aliases this reads the premium flag,
     * false when never set.
     */
    public boolean isPremium(String key) {
        return getBoolean(key);
    }

    /**
     * getPaymentStatus and getSubscriptionStatus read the same string, empty until a status is
     * saved.
     */
    public String getPaymentStatus() {
        return getString(SUBSCRIPTION_STATUS);
    }

    public void setPaymentStatus(String status) {
        putString(SUBSCRIPTION_STATUS, status);
    }

    public String getSubscriptionStatus() {
        return getPaymentStatus();
    }

    public void saveSubscriptionStatus(String status) {
        setPaymentStatus(status);
    }

    /** Null until a language is chosen in the settings. */
    public Locale getLocale() {
        // Read with a null default so that no chosen language stays apart from any stored tag; a
        // locale saved as "id-ID" comes back with the same language and country.
        String tag = preferences.getString(LOCALE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    public void setLocale(Locale locale) {
        putString(LOCALE, locale.toLanguageTag());
    }

    public boolean isTutorialShown(String key) {
        return getBoolean(key);
    }

    public void setTutorialShown(String key, boolean shown) {
        putBoolean(key, shown);
    }

    // Location: the GPS switch, the permission and the last fix are one setting each

    public boolean isEnabled() {
        return getBoolean(LOCATION_ENABLED);
    }

    /**
     * setGpsEnabled, setLocationEnabled and setLocationPermission all write the same
     * LOCATION_ENABLED flag, so the last call of any of them decides what isEnabled returns.
     */
    public void setGpsEnabled(boolean enabled) {
        putBoolean(LOCATION_ENABLED, enabled);
    }

    public void setLocationEnabled(boolean enabled) {
        putBoolean(LOCATION_ENABLED, enabled);
    }

    public void setLocationPermission(boolean granted) {
        putBoolean(LOCATION_ENABLED, granted);
    }

    /** The bits of the last latitude (Double.fromBits gives it back). */
    public long getLatitude() {
        return getLong(LATITUDE);
    }

    public long getLongitude() {
        return getLong(LONGITUDE);
    }

    /**
     * Preferences have no double type, so the exact bits go in a long slot; doubleToRawLongBits
     * keeps every value, and -6.2 saved here comes back as -6.2 from getLatLng.
     */
    public void saveLatitude(double latitude) {
        putLong(LATITUDE, Double.doubleToRawLongBits(latitude));
    }

    public void saveLongitude(double longitude) {
        putLong(LONGITUDE, Double.doubleToRawLongBits(longitude));
    }

    public void saveLatLng(double latitude, double longitude) {
        saveLatitude(latitude);
        saveLongitude(longitude);
    }

    /**
     * Never-saved coordinates have bits 0, which read back as (0.0, 0.0).
     */
    public Pair<Double, Double> getLatLng() {
        return new Pair<>(Double.longBitsToDouble(getLatitude()), Double.longBitsToDouble(getLongitude()));
    }

    public void saveDouble(double value) {
        putLong(COORDINATE, Double.doubleToRawLongBits(value));
    }

    /** Province (administrative level 1). */
    public String getProvince() {
        return getString(PROVINCE);
    }

    public void setProvince(String province) {
        putString(PROVINCE, province);
    }

    public void saveDistrictName(String name) {
        setProvince(name);
    }

    /** City or regency (administrative level 2). */
    public String getCity() {
        return getString(CITY);
    }

    public void setCity(String city) {
        putString(CITY, city);
    }

    public void saveLocalityName(String name) {
        setCity(name);
    }

    /** District (administrative level 3). */
    public String getDistrict() {
        return getString(DISTRICT);
    }

    public void setDistrict(String district) {
        putString(DISTRICT, district);
    }

    public void saveSubDistrictName(String name) {
        setDistrict(name);
    }

    /** The place name shown beside a post or a question: "district, city". */
    public String getLocation() {
        // Empty parts are skipped and the comma goes only between two parts: district "Cibinong"
        // and city "Bogor" give "Cibinong, Bogor"; an empty district gives "Bogor"; both empty
        // give the unknown-location text.
        StringBuilder location = new StringBuilder();
        for (String part : new String[]{getDistrict(), getCity()}) {
            if (!part.isEmpty()) {
                location.append(location.length() == 0 ? "" : ", ").append(part);
            }
        }
        return location.length() == 0 ? unknownLocation : location.toString();
    }

    public long getLastLocationTime() {
        return getLong(LOCATION_TIME);
    }

    public void setLastLocationTime(long time) {
        putLong(LOCATION_TIME, time);
    }

    public void saveLocationTimestamp(long time) {
        setLastLocationTime(time);
    }

    // Weather: the last forecast JSON

    public JsonObject getWeather() {
        // The stored text is parsed on every call and is expected to be a JSON object, as written
        // by setWeatherData with keyWeather.
        String json = getString(keyWeather);
        return json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject();
    }

    public void setWeatherData(String key, String json) {
        putString(key, json);
    }

    public long getLastWeatherTime() {
        return getLong(WEATHER_TIME);
    }

    public void setLastWeatherTime(long time) {
        putLong(WEATHER_TIME, time);
    }

    public void saveWeatherTimestamp(long time) {
        setLastWeatherTime(time);
    }

    // Catalog

    public boolean isCatalogDownloaded() {
        return getBoolean(CATALOG_DOWNLOADED);
    }

    public void setCatalogDownloaded(boolean downloaded) {
        putBoolean(CATALOG_DOWNLOADED, downloaded);
    }

    public int getLatestCatalogVersion() {
        return getInt(CATALOG_VERSION);
    }

    public void setLatestCatalogVersion(int version) {
        putInt(CATALOG_VERSION, version);
    }

    public void setCatalogVersion(int version) {
        setLatestCatalogVersion(version);
    }

    // Other

    public long getLastGlideClearTime() {
        return getLong(GLIDE_CLEAR_TIME);
    }

    public void saveLastClearGlideTime(long time) {
        putLong(GLIDE_CLEAR_TIME, time);
    }

    public float getPh() {
        // Missing readings are 0f.
        return preferences.getFloat(PH, 0f);
    }

    public void setPh(float ph) {
        preferences.edit().putFloat(PH, ph).apply();
    }

    public float getHumidity() {
        return preferences.getFloat(HUMIDITY, 0f);
    }

    public void setHumidity(float humidity) {
        preferences.edit().putFloat(HUMIDITY, humidity).apply();
    }

    /** The article tags last kept, or null. */
    public WelraRiaTags getWelraRiaTags() {
        // A new Gson is made on each call; nothing stored gives null rather than an empty tag set.
        String json = getString(WELRARIA_TAGS);
        return json.isEmpty() ? null : new Gson().fromJson(json, WelraRiaTags.class);
    }

    public void setWelraRiaTags(WelraRiaTags tags) {
        putString(WELRARIA_TAGS, new Gson().toJson(tags));
    }
}
