/*
 * Wraps a view that must already be a LinearLayout, with no child lookups; null is rejected with a
 * NullPointerException whose message is rootView, and any other class fails the cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutBinding {
    private final LinearLayout rootView;

    private LinearLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LinearLayoutBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new LinearLayoutBinding((LinearLayout) rootView);
    }
}
