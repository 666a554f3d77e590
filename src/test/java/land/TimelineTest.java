/*
 * Seeds one land whose plant was planted 20 days ago, plus four activities dated 18, 6, 3 and 3
 * days back, then opens its details. The test checks the first recommendation's dialog, then the
 * full activity timeline screen, whose text must follow a fixed order. Finally it taps one entry
 * and checks the detail sheet that comes back on the details screen.
 */
package land;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;
import testing.Screens;

/** L7: a land's recommendations for its plant's age, and its full timeline of activities, from its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class TimelineTest {
    @Test
    public void recommendationsAndFullTimeline() throws Exception {
        Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        JsonObject land = Lands.seed(user, "Kebun Cabai");
        // Days ago 18, 6, 3 and 3 give three distinct days, with the last day holding two entries.
        Lands.seedActivity(land, "watering", "Genangi 3 cm", 18);
        Lands.seedActivity(land, "fertilizing", "Urea 100 kg", 6);
        Lands.seedActivity(land, "weeding", "Siang gulma", 3);
        Lands.seedActivity(land, "spraying", "Fungisida", 3);
        Activity details = Lands.openLand(Lands.landTab(), 0);
        Screens.settle(1500);
        RecyclerView recommendations = details.findViewById(R.id.rv_recommendation);
        Screens.tap(recommendations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_details));
        String advice = Screens.text(Lands.dialog(details, "LandRecommendationDialog"));
        assertTrue(advice, advice.contains("Padimu berumur 20 HST")); // rice planted 20 days ago: its advice for days 14-24 and 20-35
        assertTrue(advice, advice.contains("Berikan pupuk susulan pertama: urea 100 kg/ha dan NPK 100 kg/ha.\nPemupukan\n"
                + "Siangi gulma dengan landak atau tangan.\nPenyiangan"));
        Screens.tap(Lands.dialog(details, "LandRecommendationDialog").findViewById(R.id.btn_close));

        // The all-activities button opens a separate screen, which is settled before its text is
        // read.
        Screens.tap(details.findViewById(R.id.btn_last_activities_all));
        Activity all = Screens.follow();
        Screens.settle(1000);
        String timeline = Screens.text(all); // newest first, one date header a day, entries numbered within their day
        // Traced order: the 3-day header with spraying as #1 then weeding as #2, since spraying
        // was seeded a moment later and shows newest first; then the 6-day header with Urea #1;
        // then the 18-day header with watering #1. Dates are matched only as two digits, a word
        // and a four-digit year.
        assertTrue(timeline, timeline.matches("(?s)Aktivitas\n\\d\\d \\w+ \\d{4}\nFungisida\nAktivitas #1\nSiang gulma\nAktivitas #2\n"
                + "\\d\\d \\w+ \\d{4}\nUrea 100 kg\nAktivitas #1\n\\d\\d \\w+ \\d{4}\nGenangi 3 cm\nAktivitas #1\n"));
        Lands.tapText(all.getWindow().getDecorView(), "Genangi 3 cm");
        // Finishing the timeline screen into details is what brings up the activity detail sheet
        // checked below for the tapped entry.
        Screens.finishInto(details, all);
        View detail = details.findViewById(R.id.layout_bottom_sheet_land_management_detail_activity);
        assertTrue(Screens.text(detail).contains("Penyiraman\nGenangi 3 cm"));
    }
}
