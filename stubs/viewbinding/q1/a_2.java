package q1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Facade: the name the binding classes use for androidx.viewbinding.ViewBindings; every call is
 * handed on to it.
 */
public final class a_2 {
    private a_2() {
    }

    /** ViewBindings.findChildViewById */
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
