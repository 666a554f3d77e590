/*
 * Checks two image viewer screens against a local backend. First, one image named by an "imageurl"
 * extra must load full screen. Then a list screen is given three image URLs and must open scrolled
 * to the tapped one and close from its close button. Each part opens its activity, lets loading
 * run with Screens.settle, then reads views by id.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.ImageViewerListActivity;
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import testing.Screens;

/** H8: one image full screen, and a post's images in a pager from the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @Test
    public void anImageOpensFullScreenAndAPostsImagesOpenInAPagerAtTheTappedOne() {
        Backend.start();
        Activity one = Screens.open(ImageViewerActivity.class, new Intent().putExtra("imageurl", Backend.BASE + "media/padi.png"));
        // The 1500 ms settle gives the image load time to set a drawable before the non-null
        // check.
        Screens.settle(1500);
        assertNotNull(((ImageView) one.findViewById(R.id.iv_viewer)).getDrawable());

        ArrayList<String> images = new ArrayList<>(List.of(Backend.BASE + "media/a.png", Backend.BASE + "media/b.png",
                Backend.BASE + "media/c.png"));
        // The same list serves as images and thumbnails. Position 2 is the third URL, so the first
        // visible item must be index 2, not 0.
        Activity pager = Screens.open(ImageViewerListActivity.class, ImageViewerListActivity.Companion.createIntent(Screens.app())
                .putStringArrayListExtra("images", images).putStringArrayListExtra("thumbnails", images).putExtra("position", 2));
        Screens.settle(500);
        RecyclerView list = pager.findViewById(R.id.rv_images);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // Screens.tap clicks, then settles 300 ms. The check holds once the click has called
        // finish on the screen.
        Screens.tap(pager.findViewById(R.id.iv_close));
        assertTrue(pager.isFinishing());
    }
}
