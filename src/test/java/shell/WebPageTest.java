/*
 * Opens the web page screen for a feature number and checks the link it loads. It then cuts the
 * network and checks that the web view gives way to the no-internet view.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Screens;

/** H7: a feature's web page, and the no-internet view while offline. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void aFeaturePageLoadsItsRemoteLinkAndGivesWayToTheNoInternetViewOffline() {
        Activity page = Screens.open(WebViewActivity.class, new Intent().putExtra("webview_feature", 102));
        Screens.settle(300);
        WebView web = page.findViewById(R.id.webView);
        // The expected link is read from remote config itself, so the check holds whatever value
        // the config carries.
        assertEquals(FirebaseRemoteConfig.getInstance().getString("toko_tania_link"), shadowOf(web).getLastLoadedUrl());
        assertTrue(Screens.text(page).contains("Toko Tania"));
        assertTrue(web.isShown());
        // The profile's feedback card (feature 106) opens the feedback page.
        Activity feedback = Screens.open(WebViewActivity.class, new Intent().putExtra("webview_feature", 106));
        Screens.settle(300);
        assertTrue(shadowOf((WebView) feedback.findViewById(R.id.webView)).getLastLoadedUrl().startsWith("http"));

        ConnectivityManager manager = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared and each registered callback is told the network is lost,
        // so the page's offline handling runs as it would on a phone that loses its connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(manager.getActiveNetwork());
        }
        Screens.settle(300);
        // This checks the first page opened: its web view is now hidden and its no-internet view
        // is shown.
        assertFalse(web.isShown());
        assertTrue(page.findViewById(R.id.content_no_internet).isShown());
    }
}
