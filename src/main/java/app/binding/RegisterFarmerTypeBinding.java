/*
 * Exposes the fragment_register_farmer_type layout as typed fields: three ConstraintLayout option
 * panels and a MaterialToolbar under a CoordinatorLayout root. inflate builds the tree and
 * forwards its root to bind. Before building the holder, bind confirms that the app bar, the three
 * panels, four images, the toolbar and two text views all exist. The root itself reaches the
 * constructor twice, once as rootView and once as the layout's own named container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class RegisterFarmerTypeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout btnOpsi1;

  @NonNull
  public final ConstraintLayout btnOpsi2;

  @NonNull
  public final ConstraintLayout btnOpsi3;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameters follow the order in which bind checks the views. The root, the three option panels
   * and the toolbar are kept as fields.
   */
  private RegisterFarmerTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout btnOpsi1,
      @NonNull ConstraintLayout btnOpsi2, @NonNull ConstraintLayout btnOpsi3,
      @NonNull CoordinatorLayout rlFragmentRegisFarmerLanding, @NonNull ImageView ivIcon,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOpsi1 = btnOpsi1;
    this.btnOpsi2 = btnOpsi2;
    this.btnOpsi3 = btnOpsi3;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFarmerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment, so bind runs on the same root whether or not it is added to
    // parent below.
    View root = inflater.inflate(R.layout.fragment_register_farmer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFarmerTypeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Lookups run in this order, and the first missing child ends the block. For a layout lacking
    // both ivIcon and tvTitle, the message names only ivIcon.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_opsi_1;
      ConstraintLayout btnOpsi1 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpsi1 == null) {
        break missingId;
      }

      id = R.id.btn_opsi_2;
      ConstraintLayout btnOpsi2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpsi2 == null) {
        break missingId;
      }

      id = R.id.btn_opsi_3;
      ConstraintLayout btnOpsi3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOpsi3 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by findChildViewById, which does not match the
      // root view itself. A root that is not a CoordinatorLayout throws ClassCastException here,
      // before ivIcon is checked.
      CoordinatorLayout rlFragmentRegisFarmerLanding = (CoordinatorLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivImage_1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage_2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage_3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RegisterFarmerTypeBinding((CoordinatorLayout) rootView, appBarLayout, btnOpsi1,
          btnOpsi2, btnOpsi3, rlFragmentRegisFarmerLanding, ivIcon, ivImage1, ivImage2, ivImage3,
          toolbar, tvSubtitle, tvTitle);
    }
    // getResourceName turns the numeric ID in id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
