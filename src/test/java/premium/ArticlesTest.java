package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.old.WelraRiaActivity;
import com.welnovel.drtania.mvvm.feature.welraria.ListWelraRiaByTopicActivity;
import com.welnovel.drtania.mvvm.feature.welraria.PortalWelraRiaActivity;
import com.welnovel.drtania.mvvm.feature.welraria.WelraRiaWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Screens;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class ArticlesTest {

    /**
     * P5: the Info Tania portal (its host opens it) lists articles; an article opens on its page, where the
     * user likes and bookmarks it; the bookmark shows among the saved articles; a topic lists its articles.
     */
    @Test
    public void articlesOpenAreLikedSavedAndFoundByTopic() throws Exception {
        App.logIn();
        App.home(); // the home keeps the CMS tags the portal offers
        Activity portal = Screens.open(PortalWelraRiaActivity.class, new Intent());
        Screens.settle(1500);

        Activity article = App.tapText(portal, "Menanam Padi dengan Jajar Legowo");
        assertEquals(WelraRiaWebViewActivity.class, article.getClass());
        Screens.tap(article.findViewById(R.id.iv_like));
        Screens.settle(500);
        assertEquals("1", ((TextView) article.findViewById(R.id.tv_likes)).getText().toString());
        Screens.tap(article.findViewById(R.id.iv_bookmark));
        Screens.settle(500);

        shadowOf(portal).clickMenuItem(R.id.menu_bookmark);
        Activity saved = Screens.follow();
        Screens.settle(1500);
        assertTrue(Screens.text(saved), Screens.text(saved).contains("Menanam Padi dengan Jajar Legowo"));
        assertFalse(Screens.text(saved), Screens.text(saved).contains("Kenali Gejala Blas pada Padi"));

        Activity topic = App.tapText(portal, "Budidaya Tanaman"); // the first tag
        assertEquals(ListWelraRiaByTopicActivity.class, topic.getClass());
        assertTrue(Screens.text(topic), Screens.text(topic).contains("Menanam Padi dengan Jajar Legowo"));
        assertFalse(Screens.text(topic), Screens.text(topic).contains("Kenali Gejala Blas pada Padi"));
    }

    /** P5: the older reader (started by itself, for a related article) shows the article and others of its category. */
    @Test
    public void theOlderReaderShowsAnArticleAndRelatedOnes() throws Exception {
        App.logIn();
        Activity reader = Screens.open(WelraRiaActivity.class,
                new Intent(Screens.app(), WelraRiaActivity.class).putExtra("title", "5f0000000000000000000001"));
        Screens.settle(2000);
        String text = Screens.text(reader);
        assertTrue(text, text.contains("Menanam Padi dengan Jajar Legowo"));
        assertTrue(text, text.contains("Membuat Pupuk Organik Cair\nBudidaya Tanaman\n")); // related: same category
    }
}
