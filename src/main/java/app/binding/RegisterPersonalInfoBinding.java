/*
 * Inflates or binds a personal-information form with a CoordinatorLayout root and exposes seven of
 * its views, such as the next button, city and spending inputs, profile picture and experience
 * spinner, as final fields. bind checks twelve child ids in a fixed order. It builds the binding
 * only when all of them resolve, and otherwise throws a NullPointerException naming the first
 * absent id. Both inflate paths end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RegisterPersonalInfoBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.btn_lanjut, whose id name differs from this field name.
   */
  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etInputCity;

  @NonNull
  public final EditText etInputSpending;

  @NonNull
  public final CircleImageView ivProfilePicture;

  /**
   * Filled from R.id.linlayAddProfPic. The id name differs from this field name.
   */
  @NonNull
  public final LinearLayout layoutAddProfilePic;

  /**
   * Typed as AppCompatSpinner, not Spinner, so the view at spinner_experience must be that class
   * or a subclass of it.
   */
  @NonNull
  public final AppCompatSpinner spinnerExperience;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * rootView and rootLayout receive the same object, because bind passes its root for both.
   * Arguments are matched by position: etInputCity and etInputSpending, and tilInputCity and
   * tilInputSpending, share types, so a swap would compile without complaint.
   */
  private RegisterPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnNext,
      @NonNull EditText etInputCity, @NonNull EditText etInputSpending,
      @NonNull CoordinatorLayout rootLayout, @NonNull CircleImageView ivProfilePicture,
      @NonNull LinearLayout layoutAddProfilePic, @NonNull LinearLayout llActivityCategorySpinner,
      @NonNull AppCompatSpinner spinnerExperience, @NonNull TextInputLayout tilInputCity,
      @NonNull TextInputLayout tilInputSpending, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvProfilePicture) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputCity = etInputCity;
    this.etInputSpending = etInputSpending;
    this.ivProfilePicture = ivProfilePicture;
    this.layoutAddProfilePic = layoutAddProfilePic;
    this.spinnerExperience = spinnerExperience;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is used exactly as spelled, fragment_registe_personal_info. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_registe_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterPersonalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve ids are checked, including appBarLayout, ll_activity_category_spinner,
    // til_input_city, til_input_spending and tvProfilPicture, none of which gets a public field.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_lanjut;
      MaterialButton btnNext = ViewFinder.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_city;
      EditText etInputCity = ViewFinder.findChildViewById(rootView, id);
      if (etInputCity == null) {
        break missingId;
      }

      id = R.id.et_input_spending;
      EditText etInputSpending = ViewFinder.findChildViewById(rootView, id);
      if (etInputSpending == null) {
        break missingId;
      }

      // This cast runs after four lookups but before the rest. A root that is not a
      // CoordinatorLayout throws a ClassCastException here once btn_lanjut and the two inputs are
      // found, even if later ids are also absent.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_profile_picture;
      CircleImageView ivProfilePicture = ViewFinder.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.linlayAddProfPic;
      LinearLayout layoutAddProfilePic = ViewFinder.findChildViewById(rootView, id);
      if (layoutAddProfilePic == null) {
        break missingId;
      }

      id = R.id.ll_activity_category_spinner;
      LinearLayout llActivityCategorySpinner = ViewFinder.findChildViewById(rootView, id);
      if (llActivityCategorySpinner == null) {
        break missingId;
      }

      id = R.id.spinner_experience;
      AppCompatSpinner spinnerExperience = ViewFinder.findChildViewById(rootView, id);
      if (spinnerExperience == null) {
        break missingId;
      }

      id = R.id.til_input_city;
      TextInputLayout tilInputCity = ViewFinder.findChildViewById(rootView, id);
      if (tilInputCity == null) {
        break missingId;
      }

      id = R.id.til_input_spending;
      TextInputLayout tilInputSpending = ViewFinder.findChildViewById(rootView, id);
      if (tilInputSpending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is spelled tvProfilPicture, while the local variable and constructor parameter are
      // tvProfilePicture.
      id = R.id.tvProfilPicture;
      TextView tvProfilePicture = ViewFinder.findChildViewById(rootView, id);
      if (tvProfilePicture == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside rootLayout. Both refer to the same
      // view.
      return new RegisterPersonalInfoBinding((CoordinatorLayout) rootView, appBarLayout, btnNext,
          etInputCity, etInputSpending, rootLayout, ivProfilePicture, layoutAddProfilePic,
          llActivityCategorySpinner, spinnerExperience, tilInputCity, tilInputSpending, toolbar,
          tvProfilePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
