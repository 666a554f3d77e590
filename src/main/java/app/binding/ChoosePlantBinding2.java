/*
 * Binds a layout with a toolbar, a search field with an icon, and a grid under a LinearLayout
 * root. Callers either use one of two inflate overloads, which both end in bind, or call bind on a
 * view they already hold. bind checks four ids in order and throws on the first one it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ChoosePlantBinding2 {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText etSearch;

  @NonNull public final GridView gridView;

  @NonNull public final Toolbar toolbar;

  /**
   * bind checks for the search icon but does not store it, so only the edit text, grid and toolbar
   * are reachable from outside, together with the root through getRoot.
   */
  private ChoosePlantBinding2(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull GridView gridView, @NonNull ImageView ivIconSearch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.gridView = gridView;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root receives no layout
   * parameters from a parent.
   */
  @NonNull
  public static ChoosePlantBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoosePlantBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // parent without adding the view. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_choose_plant_false, parent, false);
    // When attachToParent is true, parent must be non-null for the addView call to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, so each id must belong to a
   * child. The root itself is matched by a cast at the end, not by a lookup.
   */
  @NonNull
  public static ChoosePlantBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }
      id = R.id.iv_icon_search;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      return new ChoosePlantBinding2((LinearLayout) rootView, etSearch, gridView, ivIconSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
