/*
 * Binds one item_catalog_product_store card, a CardView root holding store-name and distance text
 * views, either created by inflate or wrapped by bind. bind throws on the first of the two ids it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class StoreItemBinding {
  private final CardView rootView;

  /**
   * Filled from the view with id tv_distance.
   */
  public final TextView distanceText;

  /**
   * Filled from the view with id tv_store_name.
   */
  public final TextView storeNameText;

  private StoreItemBinding(CardView rootView, TextView tvDistance,
      TextView tvStoreName) {
    this.rootView = rootView;
    this.distanceText = tvDistance;
    this.storeNameText = tvStoreName;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalog_product_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoreItemBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Both lookups passed; the CardView cast is the last check before returning.
      return new StoreItemBinding((CardView) rootView, tvDistance, tvStoreName);
    }
    // Example: with only tv_store_name absent, id holds that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
