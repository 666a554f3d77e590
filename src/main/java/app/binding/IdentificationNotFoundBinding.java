/*
 * Binds the screen shown when identification finds nothing: a CoordinatorLayout root with an app
 * bar, a collapsing toolbar, a toolbar, a picture view and an included content layout. bind checks
 * five ids in order and throws, naming the first one that is absent. The included content is
 * wrapped by ChoosePlantActionsBinding.bind as soon as it is found, so that call runs before
 * iv_picture_taken and toolbar are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class IdentificationNotFoundBinding {
  private final CoordinatorLayout rootView;

  public final ChoosePlantActionsBinding contentIdentifikasiNotFound;

  public final ImageView ivPictureTaken;

  public final Toolbar toolbar;

  /**
   * appBarLayout and collapsingToolbar get no field, yet bind still requires both views to exist.
   */
  private IdentificationNotFoundBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      ChoosePlantActionsBinding contentIdentifikasiNotFound,
      ImageView ivPictureTaken, Toolbar toolbar) {
    this.rootView = rootView;
    this.contentIdentifikasiNotFound = contentIdentifikasiNotFound;
    this.ivPictureTaken = ivPictureTaken;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static IdentificationNotFoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IdentificationNotFoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_identification_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IdentificationNotFoundBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_identifikasi_not_found;
      View contentIdentifikasiNotFound = ViewFinder.findViewById(rootView, id);
      if (contentIdentifikasiNotFound == null) {
        break missingId;
      }
      // The contentIdentifikasiNotFound field exposes this nested binding, not the raw included
      // view found above.
      ChoosePlantActionsBinding binding = ChoosePlantActionsBinding.bind(contentIdentifikasiNotFound);

      id = R.id.iv_picture_taken;
      ImageView ivPictureTaken = ViewFinder.findViewById(rootView, id);
      if (ivPictureTaken == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IdentificationNotFoundBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, binding, ivPictureTaken, toolbar);
    }
    // For example, if content_identifikasi_not_found is absent, id still holds it here and the
    // message names it, even when later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
