/*
 * Checks the sell-produce tile on the home tab with the saved province switched between two
 * values. With the first value, the interest button opens a web page carrying a feature number.
 * With the other, it shows a thank-you text, starts nothing and closes the screen.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.sellproduce.JualHasilLahanActivity;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** L8: selling produce from the home tab: in West Java the offer's page opens; elsewhere a thank-you, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class SellProduceTest {
    @Test
    public void sellProduce() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        SharedPrefManager prefs = new SharedPrefManager(Screens.app());
        // The province is written before the app starts, so the first visit already reads it as
        // set.
        prefs.setProvince("Jawa Barat");
        Activity home = Lands.start();
        Screens.tap(home.findViewById(R.id.linlayJualHasilLahan));
        Activity sell = Screens.follow();
        assertTrue(sell instanceof JualHasilLahanActivity);
        Screens.tap(sell.findViewById(R.id.tvYaTertarik));
        Intent page = Screens.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // 0 is the default returned when the extra is absent, so a page opened without the feature
        // extra fails here.
        assertEquals(103, page.getIntExtra("webview_feature", 0));

        // Changed while the shell is still open; the second tap opens a fresh sell screen that
        // reads the new province.
        prefs.setProvince("Jawa Timur");
        Screens.tap(home.findViewById(R.id.linlayJualHasilLahan));
        Activity elsewhere = Screens.follow();
        Screens.tap(elsewhere.findViewById(R.id.tvYaTertarik));
        // The thank-you text and the finish are awaited with waitFor rather than read right after
        // the tap.
        assertTrue(Screens.waitFor(() -> Screens.text(elsewhere).contains("Terimakasih atas ketertarikannya.")));
        assertNull(Screens.nextStarted());
        assertTrue(Screens.waitFor(elsewhere::isFinishing));
    }
}
