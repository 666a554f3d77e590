package app.camera.viewfinder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.regex.Pattern;

import session.UserSessionStore;

/**
 * Screen helpers: hiding the keyboard, checking an email address, short messages and error
 * dialogs, and forgetting the signed-in user.
 */
public final class KeyboardUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{1,5}$", Pattern.CASE_INSENSITIVE);

    /** Hides the soft keyboard from the view that has the focus. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static boolean isValidEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    /**
     * The crops most grown around a place ("lat,lon"), comma-terminated. No service of the app
     * names them, so the answer is empty and the page shows the user's own crops instead.
     */
    public static String getCommonCrops(String location) {
        return "";
    }

    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showErrorDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /** Forgets the stored user, as on logout. */
    public void clear(Context context) {
        UserSessionStore.getInstance().clearUser(context);
    }
}
