package testing;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import adapter.PlantSelectAdapter;
import obteno.ObteNoCache;

/**
 * Robolectric plugin (named in META-INF/services): a test's sandbox keeps the static state of the tests
 * before it, which a phone's new process would not, so before a test sets up its application this
 * forgets what the app and its libraries hold for the whole process: Material's snackbar queue (whose
 * timeouts DropLateMessages dropped, so an earlier test's snackbar would stay current and hold the
 * next one back), the location tracker's fix, the message and weather caches (bound to the earlier
 * test's preferences), the plant picker's choices and FileProvider's storage folders (the earlier
 * test's).
 */
public final class FreshSingletons implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            forget("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
            forget("app.photo.GpsTracker", "instance");
            forget("com.welnovel.drtania.mvvm.feature.message.MessageCache", "instance");
            Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ObteNoCache.setInstance(null);
        PlantSelectAdapter.selectedNames = new ArrayList<>();
    }

    private static void forget(String type, String field) throws ReflectiveOperationException {
        Field held = Class.forName(type).getDeclaredField(field);
        held.setAccessible(true);
        held.set(null, null);
    }
}
