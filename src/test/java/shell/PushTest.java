/*
 * Feeds push messages to NotificationService as RemoteMessages built from a Bundle. It then reads
 * back the one notification posted, its channel, and the intent its tap would fire. Local
 * broadcasts sent by the service are caught by receivers registered before the first push. A
 * second test checks that a premium status push changes the home tab's card while the shell is
 * open.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.welnovel.drtania.R;
import com.welnovel.drtania.control.NotificationService;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.message.DetailMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import testing.Screens;

/** H6: a push message becomes a notification on its channel that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds the message from title, body and click action under their gcm.notification keys plus
     * one data pair. It hands the message to a service set up through Robolectric and settles 100
     * ms for the notification to post.
     */
    private static Notification push(String clickAction, String key, String value) {
        Bundle message = new Bundle();
        message.putString("gcm.notification.title", "Dr. Tania");
        message.putString("gcm.notification.body", "Ada jawaban baru");
        message.putString("gcm.notification.click_action", clickAction);
        message.putString(key, value);
        Robolectric.setupService(NotificationService.class).onMessageReceived(new RemoteMessage(message));
        Screens.settle(100);
        NotificationManager manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Every push must leave exactly one shown notification, including the second and third
        // pushes within one test.
        assertEquals("one notification at a time", 1, shown.size());
        return shown.get(0);
    }

    private static Intent opens(Notification notification) {
        // The content intent's saved intents form a back stack; the last is the screen that opens
        // on tap.
        Intent[] stack = shadowOf(notification.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void anAnswerOpensItsQuestionAndAPremiumStatusOpensTheShell() {
        // A one-element array lets the anonymous receiver store the intent where the test can read
        // it.
        Intent[] received = new Intent[1];
        LocalBroadcastManager.getInstance(Screens.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("update_message"));
        // Collects every status the service broadcasts, to check which ones are passed on.
        List<String> statuses = new java.util.ArrayList<>();
        LocalBroadcastManager.getInstance(Screens.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getStringExtra("status_premium"));
            }
        }, new IntentFilter("info_subscription"));

        Notification answer = push("DetailMessageActivity", "question_id", "q-42");
        // Answer pushes go on the "Message" channel and open DetailMessageActivity with the
        // question id.
        assertEquals("Message", answer.getChannelId());
        assertEquals("Ada jawaban baru", answer.extras.getString(Notification.EXTRA_TEXT));
        Intent open = opens(answer);
        assertEquals(DetailMessageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("q-42", open.getStringExtra("question_id"));
        // The service must also broadcast update_message carrying the question id as
        // notif_message.
        assertNotNull("an open thread reloads", received[0]);
        assertEquals("q-42", received[0].getStringExtra("notif_message"));

        Notification premium = push("TaniaPremiumActivity", "subscription_status", "on_hold");
        // Premium pushes use the "General" channel and open the shell with the status as
        // notif_premium_status.
        assertEquals("General", premium.getChannelId());
        open = opens(premium);
        assertEquals(NavigationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("on_hold", open.getStringExtra("notif_premium_status"));
        push("TaniaPremiumActivity", "subscription_status", "purchased");
        // "on_hold" is broadcast but "purchased" is not, so the list holds only "on_hold".
        assertEquals("only a status other than purchased or failed is passed on", List.of("on_hold"), statuses);
    }

    @Test
    public void aPremiumStatusPushedWhileTheHomeTabIsUpChangesItsPremiumCard() throws Exception {
        Backend.start();
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        View card = shell.findViewById(R.id.ll_premium_status);
        // The premium status card is hidden before the push. After a "grace_period" push it shows,
        // with text containing "gagal".
        assertFalse(card.isShown());
        push("TaniaPremiumActivity", "subscription_status", "grace_period");
        assertTrue(card.isShown());
        assertTrue(Screens.text(card), Screens.text(card).contains("gagal"));
    }
}
