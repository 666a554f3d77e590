/*
 * Binds the fragment_profile_page layout, a CoordinatorLayout with a toolbar and two included
 * sections, each wrapped in its own nested binding, NotLoginBinding and ProfileBinding. inflate
 * creates the tree and hands it to bind. bind checks the required ids in order and throws with the
 * name of the first absent one. Both nested bindings are built during bind, so a returned binding
 * always holds both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class ProfilePageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NotLoginBinding contentNotLogin;

  @NonNull
  public final ProfileBinding contentProfile;

  @NonNull
  public final MaterialToolbar toolbar;

  private ProfilePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NotLoginBinding contentNotLogin,
      @NonNull ProfileBinding contentProfile, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentNotLogin = contentNotLogin;
    this.contentProfile = contentProfile;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so LayoutInflater returns the layout's root, then adds it to parent
   * only if asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_not_login;
      View contentNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentNotLogin == null) {
        break missingId;
      }
      // Each nested bind runs right after its root view is found, so it only ever receives a
      // non-null view, and it runs before the ids that follow are checked.
      NotLoginBinding binding_contentNotLogin = NotLoginBinding.bind(contentNotLogin);

      id = R.id.content_profile;
      View contentProfile = ViewBindings.findChildViewById(rootView, id);
      if (contentProfile == null) {
        break missingId;
      }
      ProfileBinding binding_contentProfile = ProfileBinding.bind(contentProfile);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every lookup has passed, and the cast
      // throws ClassCastException for any other root type.
      return new ProfilePageBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_contentNotLogin, binding_contentProfile, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
