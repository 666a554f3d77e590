/*
 * Tests the shell's message tab, opened with the gotomessage extra, against a backend started
 * before each test. Questions are put in place through the Questions helpers and a direct close
 * request; the shell is then opened and its message page read through Questions.inbox. The tests
 * cover open versus closed questions and the unread badge, and the empty state's ask button. They
 * also cover a second shell opened with no active network, which still shows the question loaded
 * before.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;
import com.welnovel.drtania.mvvm.feature.message.DetailMessageActivity;
import com.welnovel.drtania.mvvm.feature.message.HistoryMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.MessagePageBinding;
import backend.Backend;
import testing.Screens;

/** M6: the inbox lists the open questions with their unread count, offline from its cache; the history lists the closed ones. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    @Test
    public void theInboxListsOpenQuestionsAndCountsTheUnreadOnesAndTheHistoryTheClosedOnes() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        String id = user.getUserInfo().getId();
        // One open question gets an expert answer; the other is closed through the close endpoint
        // with a form-encoded body.
        String open = Questions.ask(id, "Daun cabai menguning");
        Questions.expertAnswers(open, "Coba kurangi penyiraman");
        String closed = Questions.ask(id, "Buah tomat busuk");
        Screens.post("expert_v5/question/close", "question_id=" + closed);

        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        Screens.settle(1500);
        Screens.nextStarted();
        MessagePageBinding inbox = Questions.inbox(shell);
        String shown = Screens.text(inbox.getRoot());
        assertTrue(shown, shown.contains("Daun cabai menguning"));
        assertTrue(shown, !shown.contains("Buah tomat busuk"));
        // The badge must read 1, matching the one open question that has an answer.
        assertEquals("1", ((TextView) shell.findViewById(R.id.tvTotalUnreadMessage)).getText().toString());

        // openFirst taps the first row of the message list and returns the screen that row opens.
        Activity detail = Questions.openFirst(inbox.contentMessageMainLayout.messageList);
        assertEquals(DetailMessageActivity.class, detail.getClass());

        Screens.tap(inbox.btnHistory);
        Activity history = Screens.follow();
        assertEquals(HistoryMessageActivity.class, history.getClass());
        // History loads after it opens, so it is settled before its text is read.
        Screens.settle(1000);
        shown = Screens.text(history);
        assertTrue(shown, shown.contains("Buah tomat busuk"));
    }

    @Test
    public void withNoQuestionTheInboxLeadsToAskAnExpert() throws Exception {
        Screens.logIn("Budi Santoso", "budi", "6281234567890");
        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        Screens.settle(1500);
        Screens.nextStarted();
        MessagePageBinding inbox = Questions.inbox(shell);
        // With no questions, the empty-state layout must be shown instead of a list.
        assertTrue(inbox.conlayMessageNoMessage.getRoot().isShown());
        Screens.tap(inbox.conlayMessageNoMessage.askNowButton);
        assertEquals(AskExpertActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void offlineTheInboxShowsTheQuestionsItLastLoaded() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        String open = Questions.ask(user.getUserInfo().getId(), "Daun cabai menguning");
        // This first shell loads the open question while the network is up; the screen itself is
        // not kept.
        Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        Screens.settle(1500);
        // The question is closed on the backend after that load, so a fresh online load would drop
        // it from the inbox; only the earlier copy can show it.
        Screens.post("expert_v5/question/close", "question_id=" + open);
        // Null active network info makes the device report no connection.
        shadowOf((ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        Screens.settle(1500);
        Screens.nextStarted();
        String shown = Screens.text(Questions.inbox(shell).getRoot());
        // The closed question still shows, so the list came from what was loaded before the
        // network went away.
        assertTrue(shown, shown.contains("Daun cabai menguning"));
    }
}
