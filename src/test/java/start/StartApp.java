package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.camera.viewfinder.SharedPrefManager;
import backend.Backend;
import session.UserSessionStore;

/**
 * The start (README): the launcher activity under Robolectric as a user meets it, with the backend
 * stand-in running. -Dstate=fresh (a fresh install, the default) or -Dstate=user (logged in as a
 * user the stand-in holds). Prints the screen that is up and its visible text, and saves a
 * screenshot to target/start/&lt;screen&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        if ("user".equals(System.getProperty("state", "fresh"))) {
            logIn(app);
        }
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        for (int hop = 0; hop < 6; hop++) {
            settle(Duration.ofMillis(2500));
            Intent next = null;
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() == null) {
                    System.out.println("Asked the host to open: " + i.getAction() + " " + i.getData());
                } else {
                    next = i;
                }
            }
            if (next == null) {
                break;
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        settle(Duration.ofMillis(3000));

        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Visible text:" + text);
        File png = new File("target/start/" + screen.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /** A user the stand-in holds (registered there), logged in as the app's login leaves it. */
    private static void logIn(Application app) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.BASE + "user_v5/register").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write("name=Budi+Santoso&username=budi&phone_number=6281234567890&email=budi%40tani.example"
                .getBytes(StandardCharsets.UTF_8));
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
        UserJsonModel user = new Gson().fromJson(reply.get("payload"), UserJsonModel.class);
        UserSessionStore.getInstance().saveUser(app, user);
        SharedPrefManager prefs = new SharedPrefManager(app);
        prefs.setLoggedIn(true);
        prefs.setOnboardingDone(true);
    }

    /** Lets the main looper and the app's background work run for a while. */
    private static void settle(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void visibleText(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.append("\n  ").append(t.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleText(group.getChildAt(i), out);
            }
        }
    }
}
