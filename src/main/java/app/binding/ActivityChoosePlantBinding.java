/*
 * Builds typed access to the choose-plant screen's views. inflate creates the tree from
 * R.layout.activity_choose_plant and passes it to bind, which looks up each required child by id
 * and either returns the binding or throws naming the first missing id. Callers then use the
 * search field and grid through public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityChoosePlantBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final GridView gridView;

  private ActivityChoosePlantBinding(LinearLayout rootView, EditText etSearch, GridView gridView,
      ImageView ivIconSearch, Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gridView = gridView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChoosePlantBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChoosePlantBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView by hand keeps the returned root
    // as the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_choose_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChoosePlantBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing
    // resource. For example, a missing gridview leaves id at R.id.gridview, so the message names
    // that entry rather than etSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gridview;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivIconSearch;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The search icon and toolbar are looked up so that a layout lacking them fails here, but
      // only the root, search field and grid are kept. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChoosePlantBinding((LinearLayout) rootView, etSearch, gridView,
          ivIconSearch, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
