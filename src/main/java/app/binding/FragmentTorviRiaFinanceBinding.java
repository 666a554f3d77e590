/*
 * Wraps a layout whose root is a NestedScrollView and exposes nothing but that root, so bind does
 * no id lookups and only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.welnovel.drtania.R;

public final class FragmentTorviRiaFinanceBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentTorviRiaFinanceBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTorviRiaFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to the parent only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.fragment_land_management_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorviRiaFinanceBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null root fails at once with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a NestedScrollView.
    return new FragmentTorviRiaFinanceBinding((NestedScrollView) rootView);
  }
}
