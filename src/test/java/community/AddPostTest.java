/*
 * Writes a community post from the feed's add button as a logged-in user: the question purpose,
 * the first plant on the chooser, the same gallery JPEG picked twice, and a text. It then checks
 * the post the backend stored and the screen that follows the send. Gallery picks are answered by
 * handing the add screen an activity result that carries the file's URI.
 */
package community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;
import testing.Screens;

/** M2: write a post from the feed's button: purpose, plant, two photos from the gallery and text. */
@RunWith(RobolectricTestRunner.class)
public class AddPostTest {
    @Test
    public void writeAPost() throws Exception {
        Backend b = Backend.start();
        // The user's id is kept to find the stored post by its "from" field.
        String budi = Screens.logIn("Budi Santoso", "budi", "6281234567890").getUserInfo().getId();

        NavigationActivity nav = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1000);
        Screens.tap(nav.findViewById(R.id.nav_item_community));
        Screens.settle(1500);
        Screens.tap(nav.findViewById(R.id.fab_ask_community));
        Activity add = Screens.follow();
        Screens.settle(500);
        Screens.tap(add.findViewById(R.id.btn_purpose_ask));
        Screens.tap(add.findViewById(R.id.tv_select_plant));
        Activity choose = Screens.follow();
        Screens.settle(500);
        GridView plants = choose.findViewById(R.id.gridview);
        // Clicks grid position 0, choosing the first plant the chooser shows.
        plants.performItemClick(plants.getChildAt(0), 0, 0);
        // Returns from the chooser to the add screen with the choice made.
        Screens.finishInto(add, choose);
        // The camera and storage permissions are granted up front, so picking from the gallery
        // does not stop at a permission request.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A blank 64 by 64 bitmap written as a JPEG into the cache gives the picker a real file to
        // return.
        File photo = new File(Screens.app().getCacheDir(), "cabai.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView photos = add.findViewById(R.id.rv_problems_image);
        for (int n = 1; n <= 2; n++) { // the add control stays beside the listed photos
            assertTrue(add.findViewById(R.id.ll_add_image).isShown());
            Screens.tap(add.findViewById(R.id.ll_add_image));
            Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_upload_gallery));
            Screens.nextStarted();
            // The gallery button's intent is the last one the host started, and it must be a pick.
            Intent gallery = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
            assertEquals(Intent.ACTION_PICK, gallery.getAction());
            // Delivers the pick's answer as if the gallery returned the file's URI.
            shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // count is an effectively final copy of n, which the lambda below can capture.
            int count = n;
            // Waits until the list holds at least n photos, since the picked image is added
            // asynchronously.
            Screens.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() >= count);
        }
        ((EditText) add.findViewById(R.id.et_problem_desc)).setText("Kapan waktu tanam cabai?");
        Screens.tap(add.findViewById(R.id.tv_send));
        // Finishing the add screen marks that the send was handled.
        Screens.waitFor(add::isFinishing);

        JsonObject post = b.find("posts", "from", budi).getAsJsonObject("post");
        assertEquals("Kapan waktu tanam cabai?", post.get("description").getAsString());
        // The question purpose chosen earlier is stored as the "cultivation" type.
        assertEquals("cultivation", post.get("type").getAsString());
        // Both picks of the same file are kept as two images.
        assertEquals(2, post.getAsJsonArray("images").size());
        // After the send, the screen started next is the sent-question confirmation.
        assertEquals("PertanyaanKomunitasTerkirimActivity", Screens.follow().getClass().getSimpleName());
    }
}
