/*
 * Wraps an already inflated empty-state layout so that callers reach its add button through a
 * typed field instead of repeated view lookups. bind checks that the button and the image-and-text
 * container both exist beneath the given root before it builds the object. There is no inflate
 * here, so the layout must be inflated elsewhere first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class AddLandEmptyStateBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAddLand;

  private AddLandEmptyStateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddLand, @NonNull LinearLayout llEmptyImageText) {
    this.rootView = rootView;
    this.btnAddLand = btnAddLand;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLandEmptyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before it is tested, so when both views are absent the exception
      // names btn_add_land, the first one checked.
      id = R.id.btn_add_land;
      MaterialButton btnAddLand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLand == null) {
        break missingId;
      }

      id = R.id.ll_empty_image_text;
      LinearLayout llEmptyImageText = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyImageText == null) {
        break missingId;
      }

      return new AddLandEmptyStateBinding((RelativeLayout) rootView, btnAddLand, llEmptyImageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
