/*
 * Runs the ask-an-expert flow against a backend started before each test. writeDiseaseQuestion
 * opens the shell, taps the home tile and fills the form with a disease question, the first plant,
 * a leaf checkbox and a severity. One test sends the question and checks both the stored record
 * and the inbox. The other three use up the quota or remove the user record so the send fails,
 * then check that the backend holds only the questions put there directly.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.NavigationActivity;
import com.welnovel.drtania.mvvm.feature.askexpert.AskExpertActivity;
import com.welnovel.drtania.mvvm.feature.askexpert.old.PertanyaanTerkirimActivity;
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ActivityChoosePlantBinding;
import app.binding.AskExpertBinding;
import app.binding.HomePageBinding;
import app.binding.QuestionSentBinding;
import app.dialog3.LoadingDialog;
import backend.Backend;
import testing.Screens;

/** M8: asking an expert from the home tile; a free user's monthly question quota. */
@RunWith(RobolectricTestRunner.class)
public class AskExpertTest {
    /**
     * Kept so each test can read and change the backend's tables directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    /** The ask-an-expert form, opened from the home tile, with a disease question about the first plant written. */
    private static AskExpertBinding writeDiseaseQuestion() throws Exception {
        NavigationActivity shell = Screens.open(NavigationActivity.class, new Intent());
        Screens.settle(1500);
        // The returned intent is dropped here; later checks only look at what the tile tap and the
        // form start.
        Screens.nextStarted();
        Screens.tap(HomePageBinding.bind(shell.getHomeFragment().requireView()).layoutMenuHomeButtonAlternative.linlayTanyaAhli);
        Activity ask = Screens.follow();
        assertEquals(AskExpertActivity.class, ask.getClass());
        // The form's root is the first child of the content frame, and binding it gives typed
        // access to the form's views.
        AskExpertBinding form = AskExpertBinding.bind(((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0));
        View disease = form.layoutTanyaKeperluan.btnDiseaseQuestion; // the type a user reads and taps
        // The button must have a laid-out height and show its label, so a hidden or empty button
        // fails here with its text as the message.
        assertTrue(Screens.text(disease), disease.getHeight() > 0 && Screens.text(disease).contains("Penyakit"));
        Screens.tap(disease);
        Screens.tap(form.tvSelectPlant);
        Activity plants = Screens.follow();
        GridView grid = ActivityChoosePlantBinding.bind(((ViewGroup) plants.findViewById(android.R.id.content)).getChildAt(0)).gridView;
        View first = grid.getAdapter().getView(0, null, grid);
        grid.performItemClick(first, 0, 0);
        // finishInto returns the plant screen's result to the form, which is how the plant field
        // gets its value.
        Screens.finishInto(ask, plants);
        form.etDesc.setText("Daun cabai menguning");
        form.llProblemCheckboxes.checkBoxLeaf.setChecked(true);
        form.llSeverityRadioButtons.btnMany.setChecked(true);
        return form;
    }

    @Test
    public void aUserAsksAnExpertAndFindsTheQuestionInTheInbox() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        Screens.tap(writeDiseaseQuestion().btnSend);
        Screens.settle(1000);
        Activity sent = Screens.follow();
        assertEquals(PertanyaanTerkirimActivity.class, sent.getClass());
        // where filters the questions table by its from field; get(0) needs at least one row, so a
        // send that stored nothing throws here.
        JsonObject asked = backend.where("questions", "from", user.getUserInfo().getId()).get(0);
        JsonObject question = asked.getAsJsonObject("question");
        assertEquals("Daun cabai menguning", question.get("description").getAsString());
        assertEquals("disease", question.get("type").getAsString());
        // The checked leaf box is stored as plant part "0" as a string, and the many-severity
        // button as severity 1.
        assertEquals("0", question.getAsJsonArray("plant_part").get(0).getAsString());
        assertEquals(1, question.get("severity").getAsInt());
        // The plant id is checked only for being non-empty, since it comes from whatever the first
        // grid item is.
        assertTrue(question.get("plant").getAsString().length() > 0);

        Screens.tap(QuestionSentBinding.bind(((ViewGroup) sent.findViewById(android.R.id.content)).getChildAt(0)).seeInboxText);
        NavigationActivity shell = (NavigationActivity) Screens.follow();
        Screens.settle(1500);
        // Questions.inbox reads the shell's message page after the see-inbox tap has brought the
        // shell back.
        assertTrue(Screens.text(Questions.inbox(shell).getRoot()).contains("Daun cabai menguning"));
    }

    @Test
    public void aFreeUserWhoUsedTheMonthsQuestionsIsOfferedPremiumAndNothingIsSent() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        // Three questions posted straight to the backend use up the month's questions before the
        // app opens the form.
        for (int i = 0; i < 3; i++) {
            Questions.ask(user.getUserInfo().getId(), "Pertanyaan " + i);
        }
        // The shell takes the quota left with the premium status, where it may read the location.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.tap(writeDiseaseQuestion().btnSend);
        // The send tap brings up the quota dialog, whose positive button must start the premium
        // screen.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive));
        assertEquals(TaniaPremiumActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Still three questions: the refused send stored nothing.
        assertEquals(3, backend.where("questions", "from", user.getUserInfo().getId()).size());
    }

    @Test
    public void aQuestionPastTheQuotaInOneSessionIsRefusedAndTheDialogCloses() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        AskExpertBinding form = writeDiseaseQuestion(); // the app holds the quota saved at its start: 3
        // The questions are added after the form is open, so only the send itself meets the full
        // quota.
        for (int i = 0; i < 3; i++) {
            Questions.ask(user.getUserInfo().getId(), "Pertanyaan " + i);
        }
        Screens.tap(form.btnSend);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // waitFor's result is ignored here; the assert below fails if the dialog is still showing.
        Screens.waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertEquals(3, backend.where("questions", "from", user.getUserInfo().getId()).size());
    }

    @Test
    public void aPictureTheServerRefusesClosesTheLoadingDialogAndNothingIsSent() throws Exception {
        UserJsonModel user = Screens.logIn("Budi Santoso", "budi", "6281234567890");
        AskExpertBinding form = writeDiseaseQuestion();
        Activity ask = (Activity) form.getRoot().getContext();
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 64x64 JPEG in the cache directory gives the gallery result a file that can be
        // read.
        File photo = new File(Screens.app().getCacheDir(), "daun.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Screens.tap(form.ivAddImage);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_upload_gallery));
        Screens.nextStarted();
        // The gallery intent is the last entry of hostIntents, and it is answered with RESULT_OK
        // and the photo's file URI, as a picker would answer.
        Intent gallery = Screens.hostIntents.get(Screens.hostIntents.size() - 1);
        shadowOf(ask).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The image list gets its adapter once the picked photo has been taken in.
        Screens.waitFor(() -> form.rvImage.getAdapter() != null);
        String id = user.getUserInfo().getId();
        backend.table("users").remove(backend.find("users", "_id", id)); // the upload is refused in its reply
        Screens.tap(form.btnSend);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        Screens.waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        // After the failure the form must still be open, not finishing.
        assertFalse(ask.isFinishing());
        assertEquals(0, backend.where("questions", "from", id).size());
    }
}
