package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.Backend;
import testing.Screens;

/**
 * The start (README): the launcher activity under Robolectric as a user meets it, with the backend
 * stand-in running. -Dstate=fresh (a fresh install, the default) or -Dstate=user (logged in as a
 * user the stand-in holds). Prints the screen that is up and its visible text, and saves a
 * screenshot to target/start/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        if ("user".equals(System.getProperty("state", "fresh"))) {
            Screens.logIn("Budi Santoso", "budi", "6281234567890");
        }
        Activity screen = Screens.open(SplashScreen.class, new Intent());
        for (int hop = 0; hop < 6; hop++) {
            Screens.settle(2500);
            Intent next = Screens.nextStarted();
            if (next == null) {
                break;
            }
            screen = Screens.open(next);
        }
        Screens.settle(3000);
        for (Intent asked : Screens.hostIntents) {
            System.out.println("Asked the host to open: " + asked.getAction() + " " + asked.getData());
        }

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Visible text:\n" + Screens.text(root));
        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }
}
