/*
 * Binds a date header row: inflate builds R.layout.item_list_header_date, and bind requires the
 * tv_date child beneath the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ItemListHeaderDateBinding {
  private final LinearLayout rootView;

  public final TextView tvDate;

  private ItemListHeaderDateBinding(LinearLayout rootView, TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemListHeaderDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemListHeaderDateBinding bind(View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure message always names tv_date.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemListHeaderDateBinding((LinearLayout) rootView, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
