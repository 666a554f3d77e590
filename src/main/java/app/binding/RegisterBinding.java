/*
 * Binds activity_register, a CoordinatorLayout whose single required child is a
 * FragmentContainerView. It exposes that child as fragmentContainer and the root through getRoot.
 * Both inflate overloads create the tree unattached and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class RegisterBinding {
  private final CoordinatorLayout rootView;

  public final FragmentContainerView fragmentContainer;

  private RegisterBinding(CoordinatorLayout rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RegisterBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static RegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterBinding bind(View rootView) {
    int id;
    // A labeled block with one check: break skips the return and reaches the error path with id
    // still set to container_fragment, the only id that can be missing.
    missingId: {
      id = R.id.container_fragment;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findView(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout, or it throws ClassCastException.
      return new RegisterBinding((CoordinatorLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
