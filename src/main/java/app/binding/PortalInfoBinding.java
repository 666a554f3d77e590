/*
 * Binds the activity_portal_info_tania layout, whose RelativeLayout root holds a list and a
 * toolbar. Either inflate form builds the tree and hands its root to bind; bind can also wrap a
 * root inflated elsewhere. bind requires both children and throws with the id of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class PortalInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No adapter is set here; the caller supplies one before rows appear.
   */
  @NonNull
  public final RecyclerView rvPortal;

  @NonNull
  public final MaterialToolbar toolbar;

  private PortalInfoBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvPortal,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvPortal = rvPortal;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the caller attaches getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static PortalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and done by hand below, so bind receives the layout root; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_portal_info_tania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_portal;
      RecyclerView rvPortal = ViewFinder.findChildViewById(rootView, R.id.rv_portal);
      if (rvPortal == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names rv_portal.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message.
      return new PortalInfoBinding((RelativeLayout) rootView, rvPortal, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
