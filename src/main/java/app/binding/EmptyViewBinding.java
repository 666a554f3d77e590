/*
 * Wraps a root view in a binding that exposes no views; bind only checks that the view is
 * non-null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class EmptyViewBinding {
  private EmptyViewBinding(@NonNull View rootView) {
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewBinding(rootView);
  }
}
