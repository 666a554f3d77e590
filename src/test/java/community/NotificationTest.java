/*
 * Checks the community notification screen end to end on a local backend. Two users log in, one
 * posts, and the other likes and answers that post through the API. The poster then opens the list
 * from the feed's bell, and the test asserts the badge count, the row texts, the unread tint, the
 * stored read flag and the intent that a row starts. A second test covers the empty list and the
 * guest login prompt.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.community.CommunityDetailPostActivity;
import com.welnovel.drtania.mvvm.feature.community.CommunityNotificationActivity;
import com.welnovel.drtania.mvvm.feature.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import testing.Screens;

/** M4: the community notifications from the feed's bell: who commented on or liked the user's post, unread rows tinted, a row opens the post. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    @Test
    public void readNotificationsAndOpenThePost() throws Exception {
        Backend b = Backend.start();
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();
        // Sari logs in last, so the app runs as her and the notifications below are the ones Budi
        // raises on her post.
        String sariId = Screens.logIn("Sari Dewi", "sari", "6281111111111").getUserInfo().getId();
        String post = Community.post(b, sariId, "disease", "Daun cabai saya menguning", Community.CHILLI);
        // Budi's like and answer go straight to the API rather than through screens, each raising
        // one notification for Sari.
        Screens.post("community_v2/community/likes", "{\"community_id\":\"" + post + "\",\"user_id\":\"" + budi + "\"}");
        Screens.post("community_v2/community/answer", "{\"community_id\":\"" + post + "\",\"user_id\":\"" + budi
                + "\",\"answer\":\"Coba semprot fungisida\"}");

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(2000);
        // Two: one for the like and one for the comment.
        assertEquals("2", ((TextView) nav.findViewById(R.id.badge)).getText().toString());
        // The bell is the badge's parent, so the tap goes to that view.
        Screens.tap((View) nav.findViewById(R.id.badge).getParent());
        Activity notif = Screens.follow();
        assertTrue(notif instanceof CommunityNotificationActivity);
        Screens.settle(1500);
        RecyclerView list = notif.findViewById(R.id.rv_history_message);
        // The guest prompt with its login link must not show for a logged-in user.
        assertFalse(Screens.text(notif), Screens.text(notif).contains("Masuk"));
        String rows = Community.rows(list);
        assertTrue(rows, rows.contains("Budi Santoso berkomentar pada postingan kamu: \"Coba semprot fungisida\""));
        assertTrue(rows, rows.contains("Budi Santoso menyukai postingan Anda."));
        // The row is still drawn as unread from the list as fetched, while the next line finds the
        // stored notification already marked read once the list has been opened.
        assertTrue(Community.row(list, "menyukai").getBackground() instanceof ColorDrawable); // unread: tinted
        assertTrue(b.where("notifications", "user_id", sariId).get(0).get("read").getAsBoolean());

        // Opening the comment's notification starts the post detail with the post's id as an
        // extra.
        Screens.tap(Community.row(list, "berkomentar"));
        Intent next = Screens.nextStarted();
        assertEquals(CommunityDetailPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(post, next.getStringExtra("post_id"));
    }

    @Test
    public void emptyForAUserWithoutNotificationsAndLoginForAGuest() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Activity notif = Screens.open(CommunityNotificationActivity.class, new Intent());
        Screens.settle(1000);
        // A logged-in user with no notifications gets the empty-list text.
        assertTrue(Screens.text(notif), Screens.text(notif).contains("Belum ada notifikasi"));

        // Clearing the login flag turns the next screen into the guest view, which shows the login
        // link instead of the empty-list text.
        new SharedPrefManager(Screens.app()).setLoggedIn(false);
        Activity guest = Screens.open(CommunityNotificationActivity.class, new Intent());
        Screens.settle(500);
        assertFalse(Screens.text(guest), Screens.text(guest).contains("Belum ada notifikasi"));
        Screens.tap(guest.findViewById(R.id.tvMasuk));
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
