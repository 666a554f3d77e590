/*
 * Checks the land-details screen for a seeded land on a local backend. The first test compares the
 * shown summary, plant and current weather with the forecast fetched over HTTP. It then feeds a
 * built 24-hour forecast into the spraying timeline and opens the timeline legend and the weather
 * screen. Another test checks how a plant past its harvest reads. The last drives the weather
 * cache directly: a load within the hour answers from the cache at once, and a load after a stored
 * fetch time more than an hour old fetches again and rewrites that time.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.weather.WeatherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.torviria.adapter.SegmentAdapter;
import backend.Backend;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import obteno.ObteNoCache;
import testing.Screens;

/** L3: a land opened from the land tab shows its summary, weather and spraying timeline, and its plants; the weather is kept an hour. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class LandDetailsTest {
    @Test
    public void landDetails() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Lands.seed(user, "Kebun Cabai");
        // A fragment activity is needed to find the legend dialog by its tag.
        FragmentActivity details = (FragmentActivity) Lands.openLand(Lands.landTab(), 0);
        Screens.settle(2000);
        String seen = Screens.text(details);
        for (String shown : new String[] {"Informasi", "Aktivitas", "Keuangan", "Kebun Cabai", "Coblong",
                "0,8 hectare", "Aktif", "20 HST", "Padi"}) {
            assertTrue(shown + " in\n" + seen, seen.contains(shown));
        }
        // The weather the stand-in forecasts for the land's place this hour, read as another client would.
        JsonObject now = JsonParser.parseString(new String(new URL(Backend.BASE + "forecast/key/" + Lands.LAT + ","
                + Lands.LON).openStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("currently");
        // The summary ends its own line, so it is matched together with the newline.
        assertTrue(seen, seen.contains(now.get("summary").getAsString() + "\n"));
        // The temperature is shown rounded, followed by the degree Celsius sign.
        assertTrue(seen, seen.contains(Math.round(now.get("temperature").getAsDouble()) + "\u2103"));
        // An hour of rain (1) in middling humidity, wind and heat (2 each) averages 1.75: spray with caution.
        JsonArray hours = new JsonArray();
        for (int h = 0; h < 24; h++) {
            hours.add(JsonParser.parseString("{\"precipProbability\":0.5,\"humidity\":0.5,\"windSpeed\":5,\"temperature\":22,"
                    + "\"time\":" + (1_800_000_000L + h * 3600) + "}"));
        }
        JsonObject forecast = new JsonObject();
        forecast.add("hourly", new JsonObject());
        forecast.getAsJsonObject("hourly").add("data", hours);
        RecyclerView timeline = details.findViewById(R.id.rv_spraying_graph);
        // The built forecast is turned into segments in the screen's own timeline adapter.
        ObteNoCache.Companion.get(details).buildSprayingTimeline(forecast, (SegmentAdapter) timeline.getAdapter());
        Screens.settle(300);
        ImageView hour = timeline.getChildAt(0).findViewById(R.id.iv_line);
        // The first hour's line is tinted yellow, the caution color.
        assertEquals(details.getColor(R.color.yellow), hour.getImageTintList().getDefaultColor());

        Screens.tap(details.findViewById(R.id.tv_spraying_timeline_clickable));
        // The legend is a dialog fragment found by its tag.
        DialogFragment legend = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("TorviRiaSprayingDialog");
        assertTrue(Screens.text(legend.requireView()).contains("Aman untuk menyemprot"));
        Screens.tap(legend.requireView().findViewById(R.id.btn_close));

        Screens.tap(details.findViewById(R.id.rl_weather_info));
        Intent weather = Screens.nextStarted();
        assertEquals(WeatherActivity.class.getName(), weather.getComponent().getClassName());
        // The weather screen is started with the forecast as JSON text, hourly part included.
        assertTrue(weather.getStringExtra("weatherJson").contains("\"hourly\""));
    }

    /** A plant past its harvest date reads its days since planting beside its caution. */
    @Test
    public void anOverduePlantReadsItsDays() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // The test expects this plant to read 100 HST and to be past its harvest date.
        Lands.seed(user, "Kebun Cabai", 100, -10);
        Activity details = Lands.openLand(Lands.landTab(), 0);
        // The plant row arrives after loading, so its text is awaited.
        Screens.waitFor(() -> Screens.text(details).contains("HST"));
        String seen = Screens.text(details);
        assertTrue(seen, seen.contains("100 HST\n") && seen.contains(details.getString(R.string.land_plant_past_harvest)));
    }

    /** X2: ObteNoCache answers a land's weather from its cache within the hour it was fetched, and fetches it again after. */
    @Test
    public void weatherIsKeptAnHour() throws Exception {
        Backend.start();
        // The cache is one object per process; clearing it keeps another test's data out.
        ObteNoCache.setInstance(null); // one cache a process: a test starts as a fresh install
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // The land's id keys the cache entries and the fetch times.
        String landId = Lands.seed(user, "Kebun Cabai").get("_id").getAsString();
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(2000);
        ObteNoCache cache = ObteNoCache.Companion.get(details);
        ViewGroup sheet = details.findViewById(R.id.layout_bottom_sheet_land_management_details);
        List<JsonObject> loaded = new ArrayList<>();
        // The callback is a Kotlin function, so it returns Unit.
        cache.loadWeatherData(Lands.LAT, Lands.LON, new CompositeDisposable(), sheet, landId, json -> {
            loaded.add(json);
            return Unit.INSTANCE;
        });
        // Opening the details already fetched and cached this land's weather, and the check runs
        // before any settle, so the answer came during the call.
        assertEquals(1, loaded.size()); // at once, from the cache
        assertEquals(cache.getWeatherJson(landId), loaded.get(0).toString());

        // 61 minutes ago, one minute past the hour the cache keeps.
        long hourAgo = System.currentTimeMillis() - 61 * 60 * 1000L;
        SharedPreferences store = details.getSharedPreferences("TorviRiaWeatherAndLocationCache", 0);
        // commit writes at once, so the next load sees the old fetch time.
        store.edit().putString("ObteNoLastFetched", "[{\"landId\":\"" + landId + "\",\"lastFetch\":" + hourAgo + "}]").commit();
        cache.loadWeatherData(Lands.LAT, Lands.LON, new CompositeDisposable(), sheet, landId, json -> {
            loaded.add(json);
            return Unit.INSTANCE;
        });
        // Nothing new yet: this time the answer waits for the fetch.
        assertEquals(1, loaded.size());
        Screens.settle(1500);
        assertEquals(2, loaded.size()); // fetched again
        // The stored fetch time has been replaced by the new one.
        assertFalse(store.getString("ObteNoLastFetched", "").contains(String.valueOf(hourAgo)));
    }
}
