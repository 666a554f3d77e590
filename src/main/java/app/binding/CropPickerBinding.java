/*
 * Binds the fragment_register_crop_picker layout, rooted at a CoordinatorLayout, and exposes its
 * ready button, search field, crop grid and toolbar. inflate creates the view tree and defers to
 * bind. bind looks up ten child ids in a fixed order and throws a NullPointerException naming the
 * first one absent. All ten are required even though only four are kept as fields, so removing any
 * of them from the layout makes binding fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class CropPickerBinding {
  /**
   * Exposed only through getRoot; this is the same view that was given to bind.
   */
  private final CoordinatorLayout rootView;

  public final MaterialButton readyButton;

  public final EditText searchInput;

  public final GridView cropGrid;

  public final MaterialToolbar toolbar;

  /**
   * Receives every looked-up view but stores only the four the class publishes; the app bar,
   * common-crops container, search icon, title container and both title text views are not kept
   * after construction.
   */
  private CropPickerBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout,
      MaterialButton readyButton, ConstraintLayout commonCropsContainer, EditText searchInput,
      GridView cropGrid, ImageView searchIcon, LinearLayout titleContainer,
      MaterialToolbar toolbar, TextView commonCropsTitle, TextView titleText) {
    this.rootView = rootView;
    this.readyButton = readyButton;
    this.searchInput = searchInput;
    this.cropGrid = cropGrid;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static CropPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and, when asked, added to parent by hand, so bind sees the
    // layout's own CoordinatorLayout; inflating with attachToRoot true would instead return parent
    // itself.
    View root = inflater.inflate(R.layout.fragment_register_crop_picker, parent, false);

    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CropPickerBinding bind(View view) {
    int id;
    // Lookups run in the order below and each sets id first, so the break target knows which view
    // failed; the first missing one ends the search, so a layout lacking both gridview and toolbar
    // reports gridview.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findView(view, id);
      if (appbarLayout == null) {
        break missingId;
      }
      id = R.id.btn_ready;
      MaterialButton readyButton = (MaterialButton) ViewFinder.findView(view, id);
      if (readyButton == null) {
        break missingId;
      }
      id = R.id.cl_tv;
      ConstraintLayout commonCropsContainer = (ConstraintLayout) ViewFinder.findView(view, id);
      if (commonCropsContainer == null) {
        break missingId;
      }
      id = R.id.etSearch;
      EditText searchInput = (EditText) ViewFinder.findView(view, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.gridview;
      GridView cropGrid = (GridView) ViewFinder.findView(view, id);
      if (cropGrid == null) {
        break missingId;
      }
      id = R.id.ivIconSearch;
      ImageView searchIcon = (ImageView) ViewFinder.findView(view, id);
      if (searchIcon == null) {
        break missingId;
      }
      id = R.id.lnTitle;
      LinearLayout titleContainer = (LinearLayout) ViewFinder.findView(view, id);
      if (titleContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findView(view, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvCommonCrops;
      TextView commonCropsTitle = (TextView) ViewFinder.findView(view, id);
      if (commonCropsTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewFinder.findView(view, id);
      if (titleText == null) {
        break missingId;
      }
      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new CropPickerBinding((CoordinatorLayout) view, appbarLayout, readyButton,
          commonCropsContainer, searchInput, cropGrid, searchIcon, titleContainer, toolbar,
          commonCropsTitle, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
