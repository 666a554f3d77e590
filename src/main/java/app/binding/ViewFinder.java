package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookup for the binding classes: each name finds the view with the given id among the
 * descendants of rootView (rootView itself excluded), or returns null.
 */
public final class ViewFinder {
  private ViewFinder() {
  }

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  public static <T extends View> T findView(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  public static <T extends View> T findViewById(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }
}
