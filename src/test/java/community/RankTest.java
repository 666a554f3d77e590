/*
 * Checks the ranking screen reached from the feed header, with farmers and point rows written
 * straight into the backend tables. The monthly list leaves out points timestamped long ago, and
 * the all-time list counts them. The user's own row shows his place and his initials. The Petani
 * Super card swaps the ranking for an explanation panel, and back closes that panel.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.community.CommunityRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import testing.Screens;

/** M5: the ranking from the feed's header: this month, all time, the user's own row and the "Petani Super" panel. */
@RunWith(RobolectricTestRunner.class)
public class RankTest {
    @Test
    public void monthlyAllTimeOwnRowAndPetaniSuper() throws Exception {
        Backend b = Backend.start();
        for (int i = 1; i <= 11; i++) { // eleven farmers ahead of Budi this month: he is twelfth
            // Petani i gets 100 - i points, so Petani 1 has 99 and Petani 11 has 89; Budi has none
            // and follows all eleven.
            farmer(b, "Petani " + i, 100 - i, System.currentTimeMillis());
        }
        // A timestamp of 0 lies far before the current month.
        farmer(b, "Pak Lama", 500, 0); // points from long ago count for all time only
        Screens.logIn("Budi Santoso", "budi", "6281234567890");

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(2000);
        // The filter label sits in the feed list's header row, so it is searched for inside the
        // list.
        Screens.tap(((RecyclerView) nav.findViewById(R.id.rv_feed)).findViewById(R.id.tv_filter_status));
        Activity rank = Screens.follow();
        assertTrue(rank instanceof CommunityRankActivity);
        Screens.settle(1500);
        RecyclerView list = rank.findViewById(R.id.rv_rank);
        String monthly = Community.rows(list);
        // The trailing bar keeps Petani 1 from matching inside Petani 10 or Petani 11.
        assertTrue(monthly, monthly.indexOf("Petani 1|") < monthly.indexOf("Petani 4|"));
        assertTrue(monthly, monthly.contains("Petani 10|") && !monthly.contains("Pak Lama"));
        assertTrue(monthly, Screens.text(Community.row(list, "Budi Santoso")).contains("12"));
        // No profile picture: his avatar shows the initials of both his names.
        assertEquals("BS", ((TextView) Community.row(list, "Budi Santoso").findViewById(R.id.tv_rank_user_alias)).getText().toString());

        Screens.tap(rank.findViewById(R.id.btn_rank_allTime));
        Screens.settle(1500);
        String allTime = Community.rows(list);
        // Pak Lama's 500 beats Petani 1's 99 once old points count.
        assertTrue(allTime, allTime.indexOf("Pak Lama") < allTime.indexOf("Petani 1|"));
        assertTrue(allTime, allTime.contains("500")); // all-time rows show the total points

        Screens.tap(rank.findViewById(R.id.cv_petani_super));
        View panel = rank.findViewById(R.id.ll_super_farmer_what_content);
        // Opening the card hides the ranking layout; back then restores it instead of leaving the
        // screen.
        assertEquals(View.GONE, rank.findViewById(R.id.layout_rank).getVisibility());
        Screens.tap(rank.findViewById(R.id.ll_super_farmer_what_title));
        assertEquals(View.VISIBLE, panel.getVisibility());
        rank.onBackPressed();
        assertEquals(View.VISIBLE, rank.findViewById(R.id.layout_rank).getVisibility());
    }

    /**
     * Adds a user and one post-kind point row for it; the username is the name lowercased with
     * spaces removed, so Petani 3 becomes petani3.
     */
    private static void farmer(Backend b, String name, int point, long when) {
        String id = b.newId();
        b.table("users").add(json("_id", id, "name", name, "username", name.replace(" ", "").toLowerCase()));
        b.table("points").add(json("_id", b.newId(), "user_id", id, "kind", "post", "point", point, "timestamp", when));
    }

    /**
     * Builds an object from alternating keys and values, each value turned into JSON by Gson; keys
     * must be strings and the count even, or the cast or the read of kv[i + 1] fails.
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
