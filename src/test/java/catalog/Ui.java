package catalog;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welnovel.drtania.R;
import com.welnovel.drtania.mvvm.data.database.PlantCatalogDatabase;
import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.feature.identification.confirmation.IdentificationConfirmationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import app.repository.PlantCatalogRepository;
import testing.Screens;

/** What the catalog area's tests share: rows found by their text, the dialog up, the catalog downloaded. */
final class Ui {
    private Ui() {
    }

    /** The shown view whose text is exactly this, or null. */
    static TextView withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows this text, as a finger on it would. */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen:\n" + Screens.text(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Screens.tap(v);
    }

    /** The window of the dialog fragment shown last on a screen. */
    static View dialog(FragmentActivity screen) {
        Dialog shown = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                shown = ((DialogFragment) f).getDialog();
            }
        }
        if (shown == null) {
            throw new AssertionError("no dialog is up");
        }
        return shown.getWindow().getDecorView();
    }

    /** The catalog downloaded through the app's own repository, as the download dialog does. */
    static void downloadCatalog() {
        PlantCatalogRepository repository =
                new PlantCatalogRepository(PlantCatalogDatabase.Companion.getDatabase(Screens.app()));
        AtomicBoolean done = new AtomicBoolean();
        repository.fetchRemoteCatalog(e -> null, s -> {
            done.compareAndSet(false, s == State.DONE);
            return null;
        }, p -> null);
        Screens.waitFor(done::get);
        Screens.settle(1500);
    }

    /** The confirmation screen for a photo, after its confirm tap has been answered. */
    static void confirmed(String path) {
        FragmentActivity confirm = Screens.open(IdentificationConfirmationActivity.class,
                new Intent().putExtra("imagepath", path));
        Screens.tap(confirm.findViewById(R.id.iv_confirm));
        Screens.settle(1500);
    }

    /** A leaf photo: its colour, with a patch of the second colour in its middle. */
    static String photo(String name, int leaf, int patch) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, x > 60 && x < 140 && y > 60 && y < 140 ? patch : leaf);
            }
        }
        File file = new File(Screens.app().getCacheDir(), name + ".png");
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }
}
