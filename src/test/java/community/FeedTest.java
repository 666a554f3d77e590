/*
 * Tests the community tab's feed against a fresh backend that is seeded by posting under two
 * logins in turn, with the later login acting as the viewer. Each test opens the home screen,
 * switches to the community tab and finds rows in rv_feed by their text, scrolling as needed. It
 * taps controls on those rows or in dialogs and checks the backend's tables or the views. The
 * tests cover liking, reporting (a send with no reason chosen, and rotation), the type filter and
 * the popular sort.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import testing.Screens;

/** M1: the community tab's feed, with like, report, filter and sort. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void readLikeReportAndFilterTheFeed() throws Exception {
        Backend b = Backend.start();
        // Each post is made under whoever is logged in at that moment, which sets its "from"; the
        // second login then stays active as the viewer.
        String sari = Screens.logIn("Sari Dewi", "sari", "6281111111111").getUserInfo().getId();
        Community.post(b, sari, "disease", "Daun cabai saya menguning", Community.CHILLI);
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();
        Community.post(b, budi, "cultivation", "Kapan waktu tanam padi", Community.RICE);

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(2000);
        RecyclerView feed = nav.findViewById(R.id.rv_feed);
        View sariRow = Community.row(feed, "Daun cabai saya menguning");
        assertTrue(Screens.text(sariRow), Screens.text(sariRow).contains("Sari Dewi"));
        Community.row(feed, "Kapan waktu tanam padi");

        // Likes the other user's post as the viewer.
        Screens.tap(Community.row(feed, "Daun cabai").findViewById(R.id.ll_like));
        Screens.settle(1000);
        // The stored likes array holds only the viewer's id.
        assertEquals("[\"" + budi + "\"]", b.where("posts", "from", sari).get(0).get("likes").toString());
        // The row is looked up again after the settle, so the label checked is the one on the row
        // as now bound.
        assertEquals("1 Suka", ((TextView) Community.row(feed, "Daun cabai").findViewById(R.id.tv_like)).getText().toString());

        Screens.tap(Community.row(feed, "Daun cabai").findViewById(R.id.iv_toolbar_post));
        // Triggers the popup menu's report item directly rather than tapping it.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.reportPost, 0);
        Screens.settle(300);
        // Community.dialog returns the first DialogFragment among the activity's fragments or
        // their child fragments.
        View report = Community.dialog(nav).getView();
        // Send before a reason is chosen does nothing: the dialog stays, nothing is reported.
        Screens.tap(report.findViewById(R.id.btn_send_report));
        Screens.settle(500);
        assertTrue(report.isShown());
        assertTrue(b.where("reports", "user_id", budi).isEmpty());
        // Community.row also works on the report reasons list, scrolling it until "Spam" is bound.
        Screens.tap(Community.row(report.findViewById(R.id.rv_report_type), "Spam"));
        Screens.tap(report.findViewById(R.id.btn_send_report));
        // waitFor's result is asserted, so a toast that never appears fails the test here.
        assertTrue(Screens.waitFor(() -> "Laporan berhasil dikirim".equals(ShadowToast.getTextOfLatestToast())));
        // The chosen reason is stored in lower case.
        assertEquals("spam", b.where("reports", "user_id", budi).get(0).get("report_content").getAsString());

        // Scrolling to the top binds the header that holds the filter button; findViewById on the
        // list finds only rows that are bound.
        feed.scrollToPosition(0);
        Screens.settle(200);
        Screens.tap(feed.findViewById(R.id.btn_change_filter));
        DialogFragment filter = Community.dialog(nav);
        Screens.tap(filter.getView().findViewById(R.id.ll_penyakit)); // all types start chosen: drops "disease"
        Screens.tap(filter.getView().findViewById(R.id.btn_apply_filter));
        Screens.settle(1500);
        assertEquals(2, feed.getAdapter().getItemCount()); // the header and the one cultivation post
        Community.row(feed, "Kapan waktu tanam padi");
    }

    @Test
    public void sortedByPopularTheLikedOlderPostComesFirst() throws Exception {
        Backend b = Backend.start();
        String sari = Screens.logIn("Sari Dewi", "sari", "6281111111111").getUserInfo().getId();
        String liked = Community.post(b, sari, "disease", "Daun cabai saya menguning", Community.CHILLI);
        // The first user likes their own post, so the older post has one like and the newer one
        // has none.
        Screens.post("community_v2/community/likes", "{\"community_id\":\"" + liked + "\",\"user_id\":\"" + sari + "\"}");
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();
        Community.post(b, budi, "cultivation", "Kapan waktu tanam padi", Community.RICE);

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(2000);
        RecyclerView feed = nav.findViewById(R.id.rv_feed);
        // By default, the newer post comes first.
        assertTrue(position(feed, "Kapan waktu tanam padi") < position(feed, "Daun cabai saya menguning"));

        feed.scrollToPosition(0);
        Screens.settle(200);
        Screens.tap(feed.findViewById(R.id.btn_change_filter));
        DialogFragment filter = Community.dialog(nav);
        // rb_sort_1 is the popular sort, per the test's name.
        Screens.tap(filter.getView().findViewById(R.id.rb_sort_1));
        Screens.tap(filter.getView().findViewById(R.id.btn_apply_filter));
        Screens.settle(1500);
        // With the popular sort, the older but liked post moves ahead.
        assertTrue(position(feed, "Daun cabai saya menguning") < position(feed, "Kapan waktu tanam padi"));
    }

    @Test
    public void theReportDialogOnAPostStaysUpWhenThePhoneTurns() throws Exception {
        Backend b = Backend.start();
        String sari = Screens.logIn("Sari Dewi", "sari", "6281111111111").getUserInfo().getId();
        Community.post(b, sari, "disease", "Daun cabai saya menguning", Community.CHILLI);
        // The second login makes the viewer someone other than the poster, which the report option
        // is opened as.
        Screens.logIn("Budi Santoso", "budi", "6281234567890");

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(2000);
        Screens.tap(Community.row(nav.findViewById(R.id.rv_feed), "Daun cabai").findViewById(R.id.iv_toolbar_post));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.reportPost, 0);
        Screens.settle(300);

        // The dialog must be looked up on the rebuilt activity that rotate returns.
        nav = Screens.rotate(nav);
        View report = Community.dialog(nav).getView();
        assertTrue(report.isShown());
        // The title matching its string resource shows that the dialog's content was rebuilt, not
        // just its window.
        assertEquals(nav.getString(R.string.dialog_report_post_title),
                ((TextView) report.findViewById(R.id.tv_dialog_report_title)).getText().toString());
    }

    /**
     * Community.row may scroll the list to find the row; the position returned is the row's
     * adapter position.
     */
    private static int position(RecyclerView feed, String text) {
        return feed.getChildAdapterPosition(Community.row(feed, text));
    }
}
