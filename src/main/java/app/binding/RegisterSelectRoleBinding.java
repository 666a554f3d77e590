/*
 * Binds the fragment_register_select_role layout, whose CoordinatorLayout root holds a toolbar, a
 * roles RecyclerView and a continue button. inflate creates the tree without attaching it,
 * optionally adds it to parent, then calls bind. bind looks up seven ids in order and either
 * returns a binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/** View binding for fragment_register_select_role. */
public final class RegisterSelectRoleBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that class.
   */
  @NonNull private final CoordinatorLayout rootView;

  /** Button to continue. */
  @NonNull public final MaterialButton btnNext;

  /** List of user roles to select. */
  @NonNull public final RecyclerView rvRoles;

  @NonNull public final MaterialToolbar toolbar;

  private RegisterSelectRoleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnNext,
      @NonNull ImageView ivImage, @NonNull RecyclerView rvRoles, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvRoles = rvRoles;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers pass a parent, possibly null, and the
   * attach flag.
   */
  @NonNull
  public static RegisterSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSelectRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // appBarLayout, iv_image, tv_subtitle and tv_title are required here just like the fields'
      // views; bind throws if the layout drops any of them.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_roles;
      RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvRoles == null) {
        break missingId;
      }

      // The toolbar id must resolve to a MaterialToolbar; the generic lookup returns it typed
      // without a check, so a different widget class surfaces as a ClassCastException at this
      // assignment.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RegisterSelectRoleBinding((CoordinatorLayout) rootView, appBarLayout, btnNext,
          ivImage, rvRoles, toolbar, tvSubtitle, tvTitle);
    }
    // Example: if rv_roles is absent, the three earlier lookups pass, id is left at R.id.rv_roles,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
