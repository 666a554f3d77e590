/*
 * Holds the header row and text view of the farmer insight layout, looked up once by bind from an
 * inflated root; a binding exists only when both are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

/**
 * Binding for the farmer insight section of the commodity price page: a header row and the
 * insight text.
 */
public final class LayoutInsightFarmerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView text;

  private LayoutInsightFarmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.header = header;
    this.text = text;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The header is looked up first, so if both views are missing the error names only the header's
   * id. Lookups search rootView's descendants, so a root that itself carries R.id.header does not
   * count.
   */
  @NonNull
  public static LayoutInsightFarmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutInsightFarmerBinding((LinearLayout) rootView, header, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
