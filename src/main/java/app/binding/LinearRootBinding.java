/*
 * Validates that a view is non-null and is a LinearLayout, throwing NullPointerException or
 * ClassCastException otherwise. The returned object holds no view references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearRootBinding {
  private LinearRootBinding(LinearLayout rootView, LinearLayout linearLayout) {
  }

  public static LinearRootBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, linearLayout);
  }
}
