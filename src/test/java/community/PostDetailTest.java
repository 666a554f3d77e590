/*
 * Walks one comment through its life on the post detail screen. Sari posts with two photos, and
 * Budi opens the post from the feed, comments, edits the comment and deletes it. After each step
 * the stored post on the local backend is checked. The comment's toolbar icon opens a popup menu
 * whose items are fired by id, and the edit and delete steps each go through the latest dialog
 * shown.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import backend.Backend;
import testing.Screens;

/** M3: a post opened from the feed: read it, comment, edit and delete the own comment. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {
    @Test
    public void commentThenEditAndDeleteTheComment() throws Exception {
        Backend b = Backend.start();
        String sari = Screens.logIn("Sari Dewi", "sari", "6281111111111").getUserInfo().getId();
        String post = Community.post(b, sari, "disease", "Daun cabai saya menguning", Community.CHILLI,
                "daun.png", "batang.png");
        // Budi logs in after the post is made, so the comment and its menu belong to him and not
        // to the poster.
        Screens.logIn("Budi Santoso", "budi", "6281234567890");

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(1500);
        Screens.tap(Community.row(nav.findViewById(R.id.rv_feed), "Daun cabai"));
        Activity detail = Screens.follow();
        Screens.settle(1500);
        assertTrue(Screens.text(detail), Screens.text(detail).contains("Daun cabai saya menguning"));
        RecyclerView photos = detail.findViewById(R.id.rv_detail_question);
        // The photos load after the text, so their count is awaited before it is checked.
        Screens.waitFor(() -> photos.getChildCount() >= 2);
        assertEquals(2, photos.getChildCount()); // side by side, both on screen
        // The second photo's right edge lies within the list's width, so the two sit side by side
        // without scrolling.
        assertTrue(photos.getChildAt(1).getRight() <= photos.getWidth());

        ((EditText) detail.findViewById(R.id.et_answer)).setText("Coba pupuk kandang");
        Screens.tap(detail.findViewById(R.id.iv_send_question));
        Screens.settle(1000);
        // The backend's copy of the post is read again after each step; its first comment is the
        // one just sent.
        JsonArray comments = b.find("posts", "_id", post).getAsJsonArray("comments");
        assertEquals("Coba pupuk kandang", comments.get(0).getAsJsonObject().get("answer").getAsString());
        RecyclerView replies = detail.findViewById(R.id.rv_reply);

        Screens.tap(Community.row(replies, "Coba pupuk kandang").findViewById(R.id.iv_toolbar_comment));
        // The popup is not drawn, so the menu item is fired directly by its id.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.editComment, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.etKomentarEdit)).setText("Coba pupuk kandang dua kali");
        Screens.tap(edit.findViewById(R.id.editKomentar));
        Screens.settle(1000);
        comments = b.find("posts", "_id", post).getAsJsonArray("comments");
        assertEquals("Coba pupuk kandang dua kali", comments.get(0).getAsJsonObject().get("answer").getAsString());
        // Looked up again after the edit, before the next row search.
        replies = detail.findViewById(R.id.rv_reply);

        Screens.tap(Community.row(replies, "dua kali").findViewById(R.id.iv_toolbar_comment));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.hapusComment, 0);
        // Delete asks for confirmation in a second dialog.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.hapus_komentar));
        Screens.settle(1000);
        assertEquals(0, b.find("posts", "_id", post).getAsJsonArray("comments").size());
    }
}
