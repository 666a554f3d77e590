package premium;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel;
import com.welnovel.drtania.mvvm.feature.old.SplashScreen;

import backend.Backend;
import testing.Screens;

/** What the premium, points, store, price and article tests share: the app from its start for a user the stand-in holds. */
final class App {
    private App() {
    }

    static Backend backend;

    /** A fresh stand-in with a user registered on it and logged in on the device. */
    static UserJsonModel logIn() throws Exception {
        backend = Backend.start();
        return Screens.logIn("Budi Santoso", "budi", "6281234567890");
    }

    /** The app started as a user starts it, up to its home tab. */
    static Activity home() throws Exception {
        Screens.open(SplashScreen.class, new Intent());
        Screens.settle(2500);
        Activity home = Screens.follow();
        Screens.settle(1500);
        return home;
    }

    /** Taps a view of a screen and opens the screen the app starts for it. */
    static Activity tap(Activity screen, int id) throws Exception {
        Screens.tap(screen.findViewById(id));
        Activity next = Screens.follow();
        Screens.settle(1500);
        return next;
    }

    /** Taps the row or button that shows a text, as a user taps what they read; opens the screen the app starts, if any. */
    static Activity tapText(Activity screen, String text) throws Exception {
        return tapText(screen.getWindow().getDecorView(), text);
    }

    static Activity tapText(View root, String text) throws Exception {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + Screens.text(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
        Intent next = Screens.nextStarted();
        if (next == null) {
            return null;
        }
        Activity opened = Screens.open(next);
        Screens.settle(1500);
        return opened;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
