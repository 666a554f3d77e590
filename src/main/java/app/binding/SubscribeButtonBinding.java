/*
 * Binds an already-inflated subscribe-button block whose root is a RelativeLayout. bind requires
 * the button, icon and text ids in that order and keeps only the button as a field. The first
 * missing id ends binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class SubscribeButtonBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton subsButton;

  /**
   * subsIcon and subsText are required by bind but not kept, so callers reach them only through
   * getRoot.
   */
  private SubscribeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton subsButton, @NonNull ImageView subsIcon, @NonNull TextView subsText) {
    this.rootView = rootView;
    this.subsButton = subsButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_subs;
      MaterialButton subsButton = ViewBindings.findChildViewById(rootView, id);
      if (subsButton == null) {
        break missingId;
      }

      id = R.id.iv_subs;
      ImageView subsIcon = ViewBindings.findChildViewById(rootView, id);
      if (subsIcon == null) {
        break missingId;
      }

      id = R.id.tv_subs;
      TextView subsText = ViewBindings.findChildViewById(rootView, id);
      if (subsText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all three lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new SubscribeButtonBinding((RelativeLayout) rootView, subsButton, subsIcon, subsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
