/*
 * Runs one question's whole life through the app against a fresh backend. A logged-in user's
 * question and an expert's answer are posted through the Questions helpers, then the shell is
 * opened with the "gotomessage" extra and the inbox's first row opens the thread. Each user action
 * in the thread (replying, closing and rating) is checked twice: on screen, and in the question
 * record that backend.find reads back by the id returned from ask. A settle or waitFor follows
 * each tap so asynchronous loads and posts land before the assertions.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.message.DetailMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.DetailMessageBinding;
import app.binding.RatingDialogBinding;
import app.catalog.FeedbackSheet;
import backend.Backend;
import testing.Screens;

/** M7: a question's thread from the inbox: read the expert's answer, reply, close and rate. */
@RunWith(RobolectricTestRunner.class)
public class ThreadTest {

    @Test
    public void theUserReadsTheAnswerRepliesThenClosesTheQuestionAndRatesIt() throws Exception {
        // Started before anything is posted, so the user, question and answer below are all held
        // by the backend that the later find calls read.
        Backend backend = Backend.start();
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // The returned id is the key for every later lookup of this question's record.
        String id = Questions.ask(user.getUserInfo().getId(), "Daun cabai menguning");
        Questions.expertAnswers(id, "Coba kurangi penyiraman");

        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent().putExtra("gotomessage", true));
        Screens.settle(1500);
        Screens.nextStarted();
        // openFirst taps child 0 of the list, so this relies on the just-asked question being the
        // first row; it is the only question posted here.
        Activity thread = Questions.openFirst(Questions.inbox(shell).contentMessageMainLayout.messageList);
        assertEquals(DetailMessageActivity.class, thread.getClass());
        Screens.settle(1000);
        // The first child of the content frame is the root of the activity's inflated layout,
        // which the binding needs.
        DetailMessageBinding view = DetailMessageBinding.bind(((ViewGroup) thread.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(Screens.text(thread).contains("Daun cabai menguning"));
        assertTrue(Screens.text(view.rvReplies).contains("Coba kurangi penyiraman"));
        view.etAnswer.setText("Baik, terima kasih");
        // Tapping ivFruit is what sends the text set on etAnswer; the checks below show it reached
        // the backend and the reply list.
        Screens.tap(view.ivFruit);
        Screens.settle(500);
        JsonArray conversation = backend.find("questions", "_id", id).getAsJsonArray("conversation");
        // Index 1 pins the reply as the second conversation entry, right after the one entry the
        // expert's answer made.
        JsonObject reply = conversation.get(1).getAsJsonObject();
        assertEquals("Baik, terima kasih", reply.get("answer").getAsString());
        assertEquals("user", reply.get("user_type").getAsString());
        assertTrue(Screens.text(view.rvReplies).contains("Baik, terima kasih"));

        Screens.tap(view.btnComplete);
        // btnComplete only opens a dialog; the question is closed by its btn_close_question
        // button, hence the closed flag is checked after this tap.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_close_question));
        Screens.settle(500);
        assertTrue(backend.find("questions", "_id", id).get("closed").getAsBoolean());
        // The rating sheet is looked up by a tag equal to the detail activity's class name.
        FeedbackSheet sheet = (FeedbackSheet) ((FragmentActivity) thread).getSupportFragmentManager()
                .findFragmentByTag(DetailMessageActivity.class.getName());
        RatingDialogBinding rating = RatingDialogBinding.bind(sheet.requireView());
        rating.ratingBar.setRating(4);
        // This aspect is the one the record stores as "quick".
        Screens.tap(rating.tvFastResponse);
        Screens.tap(rating.btnSend);
        // The toast marks the rating's round trip; waiting for it keeps the record read below from
        // being taken too early.
        assertTrue(Screens.waitFor(() -> "Terima kasih atas sarannya".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject rated = backend.find("questions", "_id", id);
        assertEquals(4, rated.get("rating").getAsInt());
        assertEquals("quick", rated.getAsJsonObject("feedback").getAsJsonArray("aspects").get(0).getAsString());
        // Sending the rating ends with the thread finishing.
        assertTrue(Screens.waitFor(thread::isFinishing));
    }
}
