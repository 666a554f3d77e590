/*
 * Binds the navigation screen layout. inflate builds the tree from R.layout.activity_navigation
 * and passes it to bind, which requires the bottom navigation view and the frame layout to exist
 * beneath the root. Only the bottom navigation view and the RelativeLayout root are exposed
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welnovel.drtania.R;

public final class ActivityNavigationBinding {
  private final RelativeLayout rootView;

  public final BottomNavigationView navView;

  private ActivityNavigationBinding(RelativeLayout rootView, BottomNavigationView navView,
      FrameLayout navigationFrameLayout) {
    this.rootView = rootView;
    this.navView = navView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added explicitly, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNavigationBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null jumps to the throw with id set to that
    // view's resource.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_frame_layout;
      FrameLayout navigationFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationFrameLayout == null) {
        break missingId;
      }

      // The frame layout is required by the checks above but is not stored in the binding.
      return new ActivityNavigationBinding((RelativeLayout) rootView, navView,
          navigationFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
