/*
 * Holds the three purpose buttons of the new-post layout, looked up once by bind from an inflated
 * root. bind returns only when all three are found, so callers can attach listeners to every field
 * without null checks; otherwise it throws before any binding exists.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/**
 * Binding for the purpose choice of a new community post: ask, report a problem, or share.
 */
public final class LayoutAddPostPurposeBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton askButton;

  @NonNull
  public final MaterialButton problemButton;

  @NonNull
  public final MaterialButton shareButton;

  private LayoutAddPostPurposeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton askButton,
      @NonNull MaterialButton problemButton,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.problemButton = problemButton;
    this.shareButton = shareButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up ask, problem and share in that order; id is set before each lookup, so a break leaves
   * it naming the view that was missing. The root must be a LinearLayout for the cast below.
   */
  @NonNull
  public static LayoutAddPostPurposeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_purpose_ask;
      MaterialButton askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.btn_purpose_problem;
      MaterialButton problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.btn_purpose_share;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new LayoutAddPostPurposeBinding((LinearLayout) rootView, askButton, problemButton, shareButton);
    }
    // The exception text carries the resource name of the first missing id only, even when several
    // views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
