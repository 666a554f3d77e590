/*
 * Connects the views of the dialog_catalog_sort layout to typed fields, so callers can reach the
 * two buttons, four check icons and four option rows without their own lookups. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by id in a fixed order and
 * only then calls the private constructor. The first missing child aborts the bind with an
 * exception that names it. All fields are final and set once, so an instance refers only to the
 * tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

/** View binding for dialog_catalog_sort. */
public final class CatalogSortBinding {
  /**
   * Root of the bound tree; bind casts it to LinearLayout, so the layout's top-level element must
   * be one.
   */
  @NonNull private final LinearLayout rootView;

  /** Button to apply sort. */
  @NonNull public final MaterialButton btnApplyFilter;

  /** Reset button. */
  @NonNull public final MaterialButton btnResetFilter;

  /** Check icons of the sort options. */
  @NonNull public final ImageView checkIcon1;

  /**
   * checkIcon2 to checkIcon4 are found under ivCheck2 to ivCheck4, matching checkIcon1 and
   * ivCheck1 by number.
   */
  @NonNull public final ImageView checkIcon2;

  @NonNull public final ImageView checkIcon3;

  @NonNull public final ImageView checkIcon4;

  /** Sort option rows. */
  @NonNull public final RelativeLayout rlSortCause;

  @NonNull public final RelativeLayout rlSortLatinName;

  @NonNull public final RelativeLayout rlSortName;

  @NonNull public final RelativeLayout rlSortPlant;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * this runs.
   */
  private CatalogSortBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApplyFilter,
      @NonNull MaterialButton btnResetFilter, @NonNull ImageView checkIcon1,
      @NonNull ImageView checkIcon2, @NonNull ImageView checkIcon3, @NonNull ImageView checkIcon4,
      @NonNull RelativeLayout rlSortCause, @NonNull RelativeLayout rlSortLatinName,
      @NonNull RelativeLayout rlSortName, @NonNull RelativeLayout rlSortPlant, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.checkIcon1 = checkIcon1;
    this.checkIcon2 = checkIcon2;
    this.checkIcon3 = checkIcon3;
    this.checkIcon4 = checkIcon4;
    this.rlSortCause = rlSortCause;
    this.rlSortLatinName = rlSortLatinName;
    this.rlSortName = rlSortName;
    this.rlSortPlant = rlSortPlant;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root itself;
   * passing parent still lets the inflater build the root's layout params from it.
   */
  @NonNull
  public static CatalogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_catalog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned fields point into the tree that now sits inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static CatalogSortBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step sets it before searching, so after a break
    // it names the first view that was not found.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_apply_filter;
      MaterialButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btn_reset_filter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.ivCheck1;
      ImageView checkIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon1 == null) {
        break missingId;
      }

      id = R.id.ivCheck2;
      ImageView checkIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon2 == null) {
        break missingId;
      }

      id = R.id.ivCheck3;
      ImageView checkIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon3 == null) {
        break missingId;
      }

      id = R.id.ivCheck4;
      ImageView checkIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon4 == null) {
        break missingId;
      }

      id = R.id.rl_sort_cause;
      RelativeLayout rlSortCause = ViewBindings.findChildViewById(rootView, id);
      if (rlSortCause == null) {
        break missingId;
      }

      id = R.id.rl_sort_latin_name;
      RelativeLayout rlSortLatinName = ViewBindings.findChildViewById(rootView, id);
      if (rlSortLatinName == null) {
        break missingId;
      }

      id = R.id.rl_sort_name;
      RelativeLayout rlSortName = ViewBindings.findChildViewById(rootView, id);
      if (rlSortName == null) {
        break missingId;
      }

      id = R.id.rl_sort_plant;
      RelativeLayout rlSortPlant = ViewBindings.findChildViewById(rootView, id);
      if (rlSortPlant == null) {
        break missingId;
      }

      // view1 to view5 are checked in the same way, so the layout must define all five for the
      // bind to succeed.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new CatalogSortBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter,
          checkIcon1, checkIcon2, checkIcon3, checkIcon4, rlSortCause, rlSortLatinName, rlSortName,
          rlSortPlant, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for example, a
    // missing rl_sort_name gives a message ending in id/rl_sort_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
