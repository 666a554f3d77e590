/*
 * Holds the views of a screen whose root is a ConstraintLayout. bind looks up seven child views by
 * resource ID and keeps only the root and the TextViews tvDaftar and tvMasuk for callers. There is
 * no inflate method, so the caller must inflate the view tree and pass it to bind. If any child is
 * absent, binding stops with a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class AuthChoiceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDaftar;

  @NonNull
  public final TextView tvMasuk;

  /**
   * imageView9, linearLayout, textView22, textView24 and view4 are passed in but not stored. Their
   * only effect is that bind fails when the layout lacks them.
   */
  private AuthChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootView3,
      @NonNull ImageView imageView9, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView22, @NonNull TextView textView24, @NonNull TextView tvDaftar,
      @NonNull TextView tvMasuk, @NonNull View view4) {
    this.rootView = rootView;
    this.tvDaftar = tvDaftar;
    this.tvMasuk = tvMasuk;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthChoiceBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.imageView9;
      // findChildViewById returns null when the ID is not found under rootView, and each check
      // below tests for that null.
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tvDaftar;
      TextView tvDaftar = ViewBindings.findChildViewById(rootView, id);
      if (tvDaftar == null) {
        break missingId;
      }

      id = R.id.tvMasuk;
      TextView tvMasuk = ViewBindings.findChildViewById(rootView, id);
      if (tvMasuk == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // rootView_ is passed as both root parameters, and only the first is kept.
      return new AuthChoiceBinding(rootView_, rootView_, imageView9, linearLayout,
          textView22, textView24, tvDaftar, tvMasuk, view4);
    }
    // This line is reached only through a break, and every break follows an assignment to id, so
    // id names the lookup that failed. For example, with tvMasuk absent the message ends in
    // id/tvMasuk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
