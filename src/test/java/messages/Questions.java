package messages;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import app.binding.MessagePageBinding;
import inbox.InboxFragment;
import testing.Screens;

/** Questions put on the stand-in as the app and the experts' console send them. */
final class Questions {
    private Questions() {
    }

    static String ask(String userId, String description) throws Exception {
        return Screens.post("expert_v5/question/ask", "{\"user_id\":\"" + userId + "\",\"question\":{\"description\":\""
                + description + "\",\"plant\":\"5a97d12bf742833ef0b33b17\",\"severity\":1,\"type\":\"1\",\"plant_part\":[\"0\"]}}")
                .getAsJsonObject("payload").get("question_id").getAsString();
    }

    static void expertAnswers(String questionId, String answer) throws Exception {
        Screens.post("expert_v5/question/answer", "{\"question_id\":\"" + questionId + "\",\"user_type\":\"expert\","
                + "\"user_id\":\"expert-1\",\"answer\":\"" + answer + "\"}");
    }

    /** The messages tab of the shell. */
    static MessagePageBinding inbox(NavigationActivity shell) {
        for (Fragment f : shell.getSupportFragmentManager().getFragments()) {
            if (f instanceof InboxFragment) {
                return MessagePageBinding.bind(f.requireView());
            }
        }
        throw new AssertionError("the messages tab is not open");
    }

    /** Taps the first row of a list of questions; the thread it opens. */
    static Activity openFirst(RecyclerView list) throws Exception {
        Screens.tap(list.getChildAt(0));
        return Screens.follow();
    }
}
