/*
 * Inflates and binds the identification-success layout, giving typed access to a nested
 * result-panel binding, the picture view and the toolbar. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order. It then either builds the binding or
 * throws, naming the first ID it could not find. The app bar and collapsing toolbar must be
 * present but are not kept in fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class IdentificationSuccessBinding {
  private final CoordinatorLayout rootView;

  /**
   * Built by ChoosePlantResultBinding.bind from the content_identification_done child, so that
   * layout's own required views are checked too.
   */
  public final ChoosePlantResultBinding contentDone;

  public final ImageView picture;

  public final MaterialToolbar toolbar;

  private IdentificationSuccessBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      ChoosePlantResultBinding contentDone, ImageView picture,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentDone = contentDone;
    this.picture = picture;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static IdentificationSuccessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IdentificationSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately hands bind the inflated
    // root itself; with true, LayoutInflater.inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_identification_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentificationSuccessBinding bind(View rootView) {
    int id;
    // The labeled block gives every lookup one shared exit: id always holds the ID just tried, so
    // a break reports exactly the view that was absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_identification_done;
      View contentIdentificationDone = ViewBindings.findChildViewById(rootView, id);
      if (contentIdentificationDone == null) {
        break missingId;
      }
      ChoosePlantResultBinding contentDone = ChoosePlantResultBinding.bind(contentIdentificationDone);

      id = R.id.iv_picture_taken;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new IdentificationSuccessBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, contentDone, picture, toolbar);
    }
    // getResourceName turns the int ID into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
