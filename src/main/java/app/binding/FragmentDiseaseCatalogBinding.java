/*
 * Binds the disease catalog fragment, a RelativeLayout holding a disease list, filter and sort
 * controls, a sort parent container and a floating-button frame. inflate builds the tree from
 * R.layout.fragment_disease_catalog and passes it to bind. bind requires six children in order and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class FragmentDiseaseCatalogBinding {
  private final RelativeLayout rootView;

  public final FrameLayout flFloatingFab;

  public final LinearLayout linlayFilter;

  public final LinearLayout linlaySort;

  public final RelativeLayout rellaySortParent;

  public final RecyclerView rvDisease;

  /**
   * viewBottom is required by bind but not stored, so it acts only as a presence check.
   */
  private FragmentDiseaseCatalogBinding(RelativeLayout rootView, FrameLayout flFloatingFab,
      LinearLayout linlayFilter, LinearLayout linlaySort, RelativeLayout rellaySortParent,
      RecyclerView rvDisease, View viewBottom) {
    this.rootView = rootView;
    this.flFloatingFab = flFloatingFab;
    this.linlayFilter = linlayFilter;
    this.linlaySort = linlaySort;
    this.rellaySortParent = rellaySortParent;
    this.rvDisease = rvDisease;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDiseaseCatalogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added manually. A true attachToParent with a null parent
    // therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_disease_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiseaseCatalogBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the missing view. For example, if
    // rv_disease is absent, the message names rv_disease even though four earlier lookups
    // succeeded.
    missingId: {
      id = R.id.fl_floating_fab;
      FrameLayout flFloatingFab = ViewBindings.findChildViewById(rootView, id);
      if (flFloatingFab == null) {
        break missingId;
      }

      id = R.id.linlayFilter;
      LinearLayout linlayFilter = ViewBindings.findChildViewById(rootView, id);
      if (linlayFilter == null) {
        break missingId;
      }

      id = R.id.linlaySort;
      LinearLayout linlaySort = ViewBindings.findChildViewById(rootView, id);
      if (linlaySort == null) {
        break missingId;
      }

      id = R.id.rellaySortParent;
      RelativeLayout rellaySortParent = ViewBindings.findChildViewById(rootView, id);
      if (rellaySortParent == null) {
        break missingId;
      }

      id = R.id.rv_disease;
      RecyclerView rvDisease = ViewBindings.findChildViewById(rootView, id);
      if (rvDisease == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups pass. A wrong root type throws
      // ClassCastException here.
      return new FragmentDiseaseCatalogBinding((RelativeLayout) rootView, flFloatingFab,
          linlayFilter, linlaySort, rellaySortParent, rvDisease, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
