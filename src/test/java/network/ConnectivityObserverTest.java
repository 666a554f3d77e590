/*
 * Checks that ConnectivityObserver reports the device's connection as a sequence of booleans. The
 * test controls the connection through Robolectric's connectivity manager shadow: it sets the
 * active NetworkInfo first, then fires each registered network callback by hand. After every
 * change it idles the main looper, so values the observer posts reach the list.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityObserverTest {

    @Test
    public void reportsTheHostsConnectionAsItChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        List<Boolean> states = new ArrayList<>();

        // The first value comes from the disconnected Wi-Fi info set above, before any callback is
        // fired.
        new ConnectivityObserver(context).observeForever(states::add);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The new info is set before the callbacks run, so anything the observer reads in
        // onAvailable already sees the connected state.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly three values: an extra or repeated emission at any step fails this.
        assertEquals(List.of(false, true, false), states);
    }
}
