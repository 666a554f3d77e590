/*
 * Binds a LinearLayout whose children include an image with id helpBeta and a text view with id
 * textView26, and exposes only the image and the root. There is no inflate method here, so callers
 * must already hold the inflated root view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class HelpBetaBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView helpBeta;

  /**
   * beta is the same object as rootView. textView26 is required by bind but not stored.
   */
  private HelpBetaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beta,
      @NonNull ImageView helpBeta, @NonNull TextView textView26) {
    this.rootView = rootView;
    this.helpBeta = helpBeta;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBetaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails with a
      // ClassCastException before either child is looked up.
      LinearLayout beta = (LinearLayout) rootView;
      id = R.id.helpBeta;
      ImageView helpBeta = ViewBindings.findChildViewById(rootView, id);
      if (helpBeta == null) {
        break missingId;
      }
      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }
      return new HelpBetaBinding((LinearLayout) rootView, beta, helpBeta, textView26);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
