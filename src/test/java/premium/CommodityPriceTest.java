package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class CommodityPriceTest {

    /**
     * P4: commodity prices, opened from the home tab, list today's national prices; a commodity's chart
     * opens, and the tabs remote config names premium stay locked for a free user, offering premium.
     */
    @Test
    public void pricesShowAndPremiumTabsStayLocked() throws Exception {
        App.logIn();
        Activity prices = App.tap(App.home(), R.id.linlayCommodityPrice);

        String text = Screens.text(prices);
        assertTrue(text, text.matches("(?s).*Nasional\n.*Semua\n.*Bawang Merah\n.*"));
        App.tapText(prices, "Bawang Merah");
        assertFalse(prices.findViewById(R.id.layout_market_chart_locked).isShown()); // the free weekly chart
        ViewGroup tabs = prices.findViewById(R.id.ll_chart_time_tabs);
        Screens.tap(tabs.getChildAt(3)); // commodity_premium_content: tabs 3 and 4
        assertTrue(prices.findViewById(R.id.layout_market_chart_locked).isShown());

        Screens.tap(prices.findViewById(R.id.btn_subs_premium));
        assertEquals(TaniaPremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    /** P4: the farmer count stays under its section's label after a price load and a tab change. */
    @Test
    public void theFarmerCountOutlastsPriceLoads() throws Exception {
        App.logIn();
        Activity prices = App.tap(App.home(), R.id.linlayCommodityPrice);
        App.tapText(prices, "Bawang Merah");
        Screens.tap(((ViewGroup) prices.findViewById(R.id.ll_chart_time_tabs)).getChildAt(1)); // the month
        Screens.waitFor(() -> Screens.text(prices).contains("dibanding bulan ini") && Screens.text(prices).contains("petani di kotamu"));
        String text = Screens.text(prices);
        assertTrue(text, text.matches("(?s).*dibanding bulan ini\n.*\nPetani yang menanam Bawang Merah\n"
                + "Ada \\d+ petani di kotamu dan \\d+ petani di seluruh Indonesia yang menanam Bawang Merah\\.\n.*"));
    }
}
