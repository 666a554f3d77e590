/*
 * Wraps a root that is itself a LinearLayout; bind throws NullPointerException for a null view and
 * ClassCastException for a view that is not a LinearLayout, and it searches for no children.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class RootLinearBinding {
  @NonNull
  private final LinearLayout rootView;

  private RootLinearBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout root = (LinearLayout) rootView;

    return new RootLinearBinding((LinearLayout) rootView, root);
  }
}
