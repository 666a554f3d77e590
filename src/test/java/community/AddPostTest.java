package community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import testing.Screens;

/** M2: write a post from the feed's button: purpose, plant and text. */
@RunWith(RobolectricTestRunner.class)
public class AddPostTest {
    @Test
    public void writeAPost() throws Exception {
        Backend b = Backend.start();
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(1500);
        Screens.tap(nav.findViewById(R.id.fab_ask_community));
        Activity add = Screens.follow();
        Screens.settle(500);
        Screens.tap(add.findViewById(R.id.btn_purpose_ask));
        Screens.tap(add.findViewById(R.id.tv_select_plant));
        Activity choose = Screens.follow();
        Screens.settle(500);
        GridView plants = choose.findViewById(R.id.gridview);
        plants.performItemClick(plants.getChildAt(0), 0, 0);
        Screens.finishInto(add, choose);
        ((EditText) add.findViewById(R.id.et_problem_desc)).setText("Kapan waktu tanam cabai?");
        Screens.tap(add.findViewById(R.id.tv_send));
        Screens.settle(1500);

        JsonObject post = b.find("posts", "from", budi).getAsJsonObject("post");
        assertEquals("Kapan waktu tanam cabai?", post.get("description").getAsString());
        assertEquals("cultivation", post.get("type").getAsString());
        assertEquals("PertanyaanKomunitasTerkirimActivity", Screens.follow().getClass().getSimpleName());
    }
}
