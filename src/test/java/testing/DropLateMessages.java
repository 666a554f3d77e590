package testing;

import android.os.Looper;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Robolectric plugin (named in META-INF/services): before a test sets up its application, drops what
 * the previous test's background work (a network answer, an image load) posts to the main looper
 * after that test ended, until nothing has come for a while, so that none of it runs on the previous
 * test's screens while the new test's instrumentation is not there yet.
 */
public final class DropLateMessages implements TestEnvironmentLifecyclePlugin {
    private static final long QUIET_MS = 250;
    private static final long MAX_MS = 3000;

    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) { // none yet before a sandbox's first test
            return;
        }
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        long start = System.currentTimeMillis();
        long quietSince = start;
        for (long now = start; now - quietSince < QUIET_MS && now - start < MAX_MS; now = System.currentTimeMillis()) {
            if (queue.internalGetSize() > 0) {
                queue.reset();
                quietSince = now;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
