/*
 * Binds the activity_ppm_table layout to typed references for its RecyclerView and toolbar.
 * inflate builds the view tree and passes it to bind, which checks both ids in order and either
 * returns the binding or throws naming the first missing id. The root must be a CoordinatorLayout,
 * because bind casts it without a check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

import views.ViewLookup;

public final class ActivityPpmTableBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView rvPpmTable;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPpmTableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView rvPpmTable, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.rvPpmTable = rvPpmTable;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPpmTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPpmTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ppm_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPpmTableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      // rv_ppm_table is checked before toolbar, so with both missing the message names
      // rv_ppm_table.
      id = R.id.rv_ppm_table;
      RecyclerView rvPpmTable = (RecyclerView) ViewLookup.findChildViewById(rootView, id);
      if (rvPpmTable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewLookup.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPpmTableBinding((CoordinatorLayout) rootView, rvPpmTable, toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
