package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.calculator.KalkulatorActivity;
import com.welnovel.drtania.mvvm.feature.catalog.CatalogPageActivity;
import com.welnovel.drtania.mvvm.feature.commodityprice.CommodityPriceActivity;
import com.welnovel.drtania.mvvm.feature.diseaseradar.DiseaseRadarActivity;
import com.welnovel.drtania.mvvm.feature.identification.main.InstructionIdentificationActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity;
import com.welnovel.drtania.mvvm.feature.old.WeatherPredictionActivity;
import com.welnovel.drtania.mvvm.feature.register.RegisterActivity;
import com.welnovel.drtania.mvvm.feature.sellproduce.JualHasilLahanActivity;
import com.welnovel.drtania.mvvm.feature.taniastore.TaniaStoreHomeActivity;
import com.welnovel.drtania.mvvm.feature.weather.WeatherActivity;
import com.welnovel.drtania.mvvm.feature.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Locale;

import app.binding.HomePageBinding;
import app.binding.MenuButtonAlternativeBinding;
import backend.Backend;
import testing.Screens;

/** H2, H3: the home tab's tiles, CMS content, login / register, and the weather where the user is. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    private static HomePageBinding home() {
        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1500);
        Screens.nextStarted();
        return HomePageBinding.bind(shell.getHomeFragment().requireView());
    }

    /** Taps a view and opens the screen it starts, as the host would; checks that screen. */
    private static Activity opens(View tile, Class<? extends Activity> screen) throws Exception {
        Screens.tap(tile);
        Activity opened = Screens.follow();
        assertEquals(screen, opened.getClass());
        Screens.settle(300);
        Screens.nextStarted();
        return opened;
    }

    @Test
    public void aGuestsHomeTilesOpenTheirScreensAndTheCmsContentShows() throws Exception {
        for (String[] article : new String[][] {{"Event", "Pameran Alat Tani"}, {"Promo", "Diskon Pupuk Organik"}}) {
            backend.table("articles").add(JsonParser.parseString("{\"_id\":\"" + article[0] + "\",\"slug\":\"" + article[0]
                    + "\",\"draft\":false,\"title\":\"" + article[1] + "\",\"category\":{\"_id\":\"ep\",\"category_name\":\"Event & Promo\"},"
                    + "\"article_category\":{\"_id\":\"" + article[0] + "\",\"category_name\":\"" + article[0] + "\"}}"));
        }
        HomePageBinding home = home();
        assertTrue(home.rvHighlight.getAdapter().getItemCount() > 0);
        // The events and the promos, each asked on its own, make one row.
        RecyclerView eventsAndPromos = home.rvWelraRia.getChildAt(0).findViewById(R.id.rv_articles);
        assertEquals(2, eventsAndPromos.getAdapter().getItemCount());
        assertTrue(Screens.text(eventsAndPromos).contains("Pameran Alat Tani"));
        // Events and promos come first; the next category, Info Tania, lists its articles.
        RecyclerView.Adapter categories = home.rvWelraRiaCategories.getAdapter();
        RecyclerView.ViewHolder infoTania = categories.createViewHolder(home.rvWelraRiaCategories, categories.getItemViewType(1));
        categories.bindViewHolder(infoTania, 1);
        Screens.tap(infoTania.itemView);
        assertTrue(home.rvWelraRia.getAdapter().getItemCount() > 0);

        MenuButtonAlternativeBinding menu = home.layoutMenuHomeButtonAlternative;
        opens(menu.linlayBudidaya, CatalogPageActivity.class);
        opens(menu.linlayCommodityPrice, CommodityPriceActivity.class);
        opens(menu.linlayIdentifikasi, InstructionIdentificationActivity.class);
        opens(menu.linlayJualHasilLahan, JualHasilLahanActivity.class);
        opens(menu.linlayKalkulatorPupuk, KalkulatorActivity.class);
        assertEquals(101, opens(menu.linlayKnowYourSoil, WebViewActivity.class).getIntent().getIntExtra("webview_feature", 0));
        opens(menu.linlayRadarPenyakit, DiseaseRadarActivity.class);
        opens(menu.linlayTaniaStore, TaniaStoreHomeActivity.class);
        // Asking an expert needs an account; the guest meets the gate, and login / register.
        opens(menu.linlayTanyaAhli, NotLoginActivity.class);
        Screens.tap(home.layoutMenuHomeNotLogin.tvMasuk);
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.tap(home.layoutMenuHomeNotLogin.tvDaftar);
        assertEquals(RegisterActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserSeesTheWeatherWhereTheyAreAndItsDetail() throws Exception {
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Screens.locate(-6.811, 107.617); // Lembang

        HomePageBinding home = home();
        assertFalse(home.layoutMenuHomeNotLogin.getRoot().isShown());
        assertTrue(home.layoutHomeTopPoint.getRoot().isShown());
        assertTrue(home.layoutDecorativeSuggestion.tvTitle.getText().toString().contains("Lembang"));
        String now = home.layoutDecorativeSuggestion.tvSubtitle.getText().toString();
        assertTrue(now, now.contains("\u2103"));

        Activity weather = opens(home.layoutDecorativeSuggestion.getRoot(), WeatherActivity.class);
        String shown = Screens.text(weather);
        assertTrue(shown, shown.contains(now.substring(0, now.indexOf(' '))));
        assertTrue(shown, shown.contains("\u2103"));
        // The first row is the forecast's next day, named as the day it is in Indonesia (WIB).
        JsonObject forecast = JsonParser.parseString(weather.getIntent().getStringExtra("weatherJson")).getAsJsonObject();
        long tomorrow = forecast.getAsJsonObject("daily").getAsJsonArray("data").get(1).getAsJsonObject().get("time").getAsLong();
        assertEquals(Instant.ofEpochSecond(tomorrow).atZone(ZoneId.of("Asia/Jakarta")).getDayOfWeek()
                .getDisplayName(TextStyle.FULL, new Locale("in", "ID")), ((TextView) weather.findViewById(R.id.tv_day1)).getText().toString());
        // The humidity shown now is the forecast's humidity, not its chance of rain.
        assertEquals(Math.round(forecast.getAsJsonObject("currently").get("humidity").getAsDouble() * 100) + "%",
                ((TextView) weather.findViewById(R.id.tv_humidity)).getText().toString());
        // The prediction screen reads the forecast the home kept.
        Activity prediction = Screens.open(WeatherPredictionActivity.class, new Intent());
        Screens.settle(300);
        assertTrue(Screens.text(prediction).contains(now.substring(0, now.indexOf(' '))));
    }
}
