package testing;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Robolectric plugin (named in META-INF/services): before a test sets up its application, drops what
 * the previous test's background work (a network answer, a timer) posted to the main looper after
 * that test ended, so that none of it runs on the previous test's screens while the new test's
 * instrumentation is not there yet.
 */
public final class DropLateMessages implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) { // none yet before a sandbox's first test
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        }
    }
}
