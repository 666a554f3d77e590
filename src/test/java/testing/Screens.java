package testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import session.UserSessionStore;

/** What the tests and the start share: the app's screens driven as a user drives them, on the backend stand-in. */
public final class Screens {
    /** Implicit intents the app asked the host to open (web pages, store links, permission requests...). */
    public static final List<Intent> hostIntents = new ArrayList<>();

    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user registered on the stand-in and logged in, as the app's login leaves the session. */
    public static UserJsonModel logIn(String name, String username, String phone) throws Exception {
        JsonObject reply = post("user_v5/register", "name=" + enc(name) + "&username=" + enc(username)
                + "&phone_number=" + enc(phone) + "&email=" + enc(username + "@tani.id"));
        UserJsonModel user = new Gson().fromJson(reply.get("payload"), UserJsonModel.class);
        UserSessionStore.getInstance().saveUser(app(), user);
        SharedPrefManager prefs = new SharedPrefManager(app());
        prefs.setLoggedIn(true);
        prefs.setOnboardingDone(true);
        return user;
    }

    /** The phone knows where it is (GPS on, location allowed): at lat, lon. */
    public static void locate(double lat, double lon) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);
    }

    /** A form (or JSON) POST to the stand-in, as another client would send it; the reply's JSON. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.BASE + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", form.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * Sets a key of the remote config template the app fetches, as the console would; null puts the
     * shipped value (res/xml/remote_config.xml) back. A test that sets one puts it back when done.
     */
    @SuppressWarnings("unchecked")
    public static void remoteConfig(String key, String value) throws ReflectiveOperationException {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(R.xml.remote_config);
        config.fetchAndActivate();
        for (String name : new String[] {"fetched", "active"}) {
            Field field = FirebaseRemoteConfig.class.getDeclaredField(name);
            field.setAccessible(true);
            Map<String, String> values = (Map<String, String>) field.get(config);
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }

    /**
     * Lets the main looper and the app's background work (network, database) run for a while: at least
     * millis of the looper's time, and of the clock's, however slow the machine is.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        for (long ran = 0; ran < millis || System.currentTimeMillis() < end; ran += 100) {
            step();
        }
    }

    /**
     * Lets the main looper and the background work run until what a test reads is there (a snackbar,
     * a toast, the end of a countdown), for at most 20 s of the looper's time; whether it came.
     */
    public static boolean waitFor(BooleanSupplier there) {
        for (int ran = 0; ran < 20_000 && !there.getAsBoolean(); ran += 100) {
            step();
        }
        return there.getAsBoolean();
    }

    private static void step() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static final Map<Activity, ActivityController<?>> controllers = new WeakHashMap<>();

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Turns the phone: the screen saves its state, is destroyed, and a new one is built from that state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(T screen) {
        ActivityController<T> controller = (ActivityController<T>) controllers.remove(screen);
        T rebuilt = controller.recreate().get();
        controllers.put(rebuilt, controller);
        settle(300);
        return rebuilt;
    }

    /** The last screen the app started since the previous call (implicit intents go to hostIntents), or null. */
    public static Intent nextStarted() {
        Intent next = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() == null) {
                hostIntents.add(i);
            } else if (next == null) {
                next = i; // the most recent comes first
            }
        }
        return next;
    }

    /** Opens the screen the app started last, as the host would. */
    public static Activity follow() throws ClassNotFoundException {
        Intent next = nextStarted();
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return open(next);
    }

    /** Hands the result of a screen that finished back to the screen that started it; opens the screen that one starts next, if any. */
    public static Activity finishInto(Activity caller, Activity finished) throws ClassNotFoundException {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        settle(300);
        Intent next = nextStarted();
        return next == null ? null : open(next);
    }

    /** Opens the screen an explicit intent names. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Taps a view and lets the app react. */
    public static void tap(View view) {
        view.performClick();
        settle(300);
    }

    /** The text a user sees on a screen or in a view, one line a view. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        visibleText(view, out);
        return out.toString();
    }

    public static String text(Activity screen) {
        return text(screen.getWindow().getDecorView());
    }

    private static void visibleText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.append(t.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
