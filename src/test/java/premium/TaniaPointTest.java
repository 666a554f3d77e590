package premium;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.welnovel.drtania.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class TaniaPointTest {

    /** P2: the points screen, opened from the home tab, shows the user's contributions and recent points. */
    @Test
    public void pointsShowWhatTheUserDid() throws Exception {
        String id = App.logIn().getUserInfo().getId();
        Screens.post("community_v2/community/post", "{\"user_id\":\"" + id
                + "\",\"post\":{\"type\":\"general\",\"description\":\"Daun padi menguning\",\"plant\":\"padi\"}}");

        Activity points = App.tap(App.home(), R.id.layout_home_top_point);

        String text = Screens.text(points);
        // the post counts among the contributions, and is the recent activity
        assertTrue(text, text.contains("1\nBertanya di komunitas\n"));
        assertTrue(text, text.matches("(?s).*Bertanya di komunitas.*10\n\\d\\d \\w+ \\d{4}, Pukul .*"));
    }
}
