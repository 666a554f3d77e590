/*
 * Wraps a view that must be a ShimmerFrameLayout. bind rejects null with a NullPointerException
 * and otherwise casts, throwing ClassCastException for any other type. No child ids are looked up.
 */
package app.binding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerFrameBinding {
  private final ShimmerFrameLayout rootView;

  private ShimmerFrameBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ShimmerFrameBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerFrameBinding((ShimmerFrameLayout) rootView);
  }
}
