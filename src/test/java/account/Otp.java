package account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.welnovel.drtania.R;

import testing.Screens;

/** What the account tests share: the six one-digit code fields of the OTP screens, and views a user sees. */
final class Otp {
    private static final int[] FIELDS = {R.id.et_otp_field_1, R.id.et_otp_field_2, R.id.et_otp_field_3,
            R.id.et_otp_field_4, R.id.et_otp_field_5, R.id.et_otp_field_6};

    private Otp() {
    }

    /** Types a code into the six fields, one digit each, as a user types it. */
    static void enter(Activity screen, String code) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) screen.findViewById(FIELDS[i])).setText(code.substring(i, i + 1));
        }
        Screens.settle(500);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        Screens.settle(200);
    }

    /** Whether the screen comes to show this string (a snackbar's, say) while the looper runs. */
    static boolean shows(Activity screen, int string) {
        return Screens.waitFor(() -> Screens.text(screen).contains(screen.getString(string)));
    }

    /** The view with this id that the user sees (layouts may hold the id in a hidden alternative too). */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the profile tab of the shell, as a user taps it in the bottom bar. */
    static void profileTab(Activity shell) {
        Screens.tap(shell.findViewById(R.id.nav_item_profil));
        Screens.settle(500);
    }
}
