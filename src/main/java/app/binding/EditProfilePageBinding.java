/*
 * Inflates the profile-editing layout, or binds an existing root view, and exposes 22 of its views
 * as final public fields beside the CoordinatorLayout root. Both inflate overloads end in bind.
 * bind checks 31 child ids in a fixed order, builds the binding only when every id resolves, and
 * otherwise throws a NullPointerException naming the first id that is absent. Nothing is stored
 * outside each instance, and every field is set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class EditProfilePageBinding {
  /**
   * Holds the same object that was passed to bind, cast to CoordinatorLayout. Callers reach it
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.btn_save. Every public field below also comes from exactly one lookup in bind
   * and is never reassigned.
   */
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLandArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final CircleImageView ivProfilePicture;

  @NonNull
  public final ImageView ivResetCity;

  @NonNull
  public final ImageView ivResetEmail;

  @NonNull
  public final ImageView ivResetName;

  @NonNull
  public final ImageView ivResetUsername;

  @NonNull
  public final RecyclerView rvInterest;

  /**
   * Filled from R.id.spinner_land_metric, spinnerTypePurpose and spinnerTypeFarmer respectively.
   * The field order here differs from the constructor's parameter order, which lists
   * spinnerTypeFarmer first.
   */
  @NonNull
  public final Spinner spinnerLandMetric;

  @NonNull
  public final Spinner spinnerTypePurpose;

  @NonNull
  public final Spinner spinnerTypeFarmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvEditCrops;

  @NonNull
  public final TextView tvErrorCity;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorUsername;

  /**
   * Arguments are matched only by position, and many neighbours share a type. If spinnerTypeFarmer
   * and spinnerTypePurpose, both Spinner, were swapped here or in bind, the code would still
   * compile but the views would land in the wrong fields. Any new view must be added at the same
   * position both here and in the call in bind.
   */
  private EditProfilePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnSave, @NonNull EditText etCity,
      @NonNull EditText etEmail, @NonNull EditText etLandArea, @NonNull EditText etName,
      @NonNull EditText etUsername, @NonNull CircleImageView ivProfilePicture,
      @NonNull ImageView ivResetCity, @NonNull ImageView ivResetEmail,
      @NonNull ImageView ivResetName, @NonNull ImageView ivResetUsername,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvInterest,
      @NonNull Spinner spinnerLandMetric, @NonNull Spinner spinnerTypeFarmer,
      @NonNull Spinner spinnerTypePurpose, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvAddImage, @NonNull TextView tvCity, @NonNull TextView tvCrops,
      @NonNull TextView tvEditCrops, @NonNull TextView tvEmail, @NonNull TextView tvErrorCity,
      @NonNull TextView tvErrorEmail, @NonNull TextView tvErrorName, @NonNull TextView tvErrorUsername,
      @NonNull TextView tvName, @NonNull TextView tvProfileDesc,
      @NonNull TextView tvProfilePicture, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etLandArea = etLandArea;
    this.etName = etName;
    this.etUsername = etUsername;
    this.ivProfilePicture = ivProfilePicture;
    this.ivResetCity = ivResetCity;
    this.ivResetEmail = ivResetEmail;
    this.ivResetName = ivResetName;
    this.ivResetUsername = ivResetUsername;
    this.rvInterest = rvInterest;
    this.spinnerLandMetric = spinnerLandMetric;
    this.spinnerTypeFarmer = spinnerTypeFarmer;
    this.spinnerTypePurpose = spinnerTypePurpose;
    this.toolbar = toolbar;
    this.tvAddImage = tvAddImage;
    this.tvEditCrops = tvEditCrops;
    this.tvErrorCity = tvErrorCity;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvErrorUsername = tvErrorUsername;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from the root's
   * layout attributes. Nothing is attached.
   */
  @NonNull
  public static EditProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself. The parent is used only
    // to build its LayoutParams, and the root is added by hand below when asked. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_profile_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static EditProfilePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // All 31 ids are checked in the order written. Each one must be present or bind throws,
      // including appBarLayout, nested_scrollView and the label views such as tv_city and tv_name
      // that get no public field.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewFinder.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewFinder.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewFinder.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_land_area;
      EditText etLandArea = ViewFinder.findChildViewById(rootView, id);
      if (etLandArea == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewFinder.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewFinder.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      CircleImageView ivProfilePicture = ViewFinder.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.iv_reset_city;
      ImageView ivResetCity = ViewFinder.findChildViewById(rootView, id);
      if (ivResetCity == null) {
        break missingId;
      }

      id = R.id.iv_reset_email;
      ImageView ivResetEmail = ViewFinder.findChildViewById(rootView, id);
      if (ivResetEmail == null) {
        break missingId;
      }

      id = R.id.iv_reset_name;
      ImageView ivResetName = ViewFinder.findChildViewById(rootView, id);
      if (ivResetName == null) {
        break missingId;
      }

      id = R.id.iv_reset_username;
      ImageView ivResetUsername = ViewFinder.findChildViewById(rootView, id);
      if (ivResetUsername == null) {
        break missingId;
      }

      id = R.id.nested_scrollView;
      NestedScrollView nestedScrollView = ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewFinder.findChildViewById(rootView, id);
      if (rvInterest == null) {
        break missingId;
      }

      id = R.id.spinner_land_metric;
      Spinner spinnerLandMetric = ViewFinder.findChildViewById(rootView, id);
      if (spinnerLandMetric == null) {
        break missingId;
      }

      // These two ids are camelCase, unlike their snake_case neighbours. The R.id names must match
      // the layout exactly, so renaming one side alone breaks the build.
      id = R.id.spinnerTypeFarmer;
      Spinner spinnerTypeFarmer = ViewFinder.findChildViewById(rootView, id);
      if (spinnerTypeFarmer == null) {
        break missingId;
      }

      id = R.id.spinnerTypePurpose;
      Spinner spinnerTypePurpose = ViewFinder.findChildViewById(rootView, id);
      if (spinnerTypePurpose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_image;
      TextView tvAddImage = ViewFinder.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewFinder.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_crops;
      TextView tvCrops = ViewFinder.findChildViewById(rootView, id);
      if (tvCrops == null) {
        break missingId;
      }

      id = R.id.tv_edit_crops;
      TextView tvEditCrops = ViewFinder.findChildViewById(rootView, id);
      if (tvEditCrops == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewFinder.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_city;
      TextView tvErrorCity = ViewFinder.findChildViewById(rootView, id);
      if (tvErrorCity == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewFinder.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewFinder.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_username;
      TextView tvErrorUsername = ViewFinder.findChildViewById(rootView, id);
      if (tvErrorUsername == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewFinder.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile_desc;
      TextView tvProfileDesc = ViewFinder.findChildViewById(rootView, id);
      if (tvProfileDesc == null) {
        break missingId;
      }

      id = R.id.tv_profile_picture;
      TextView tvProfilePicture = ViewFinder.findChildViewById(rootView, id);
      if (tvProfilePicture == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewFinder.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all 31 lookups succeed. The argument list
      // must follow the constructor's parameter order exactly.
      return new EditProfilePageBinding((CoordinatorLayout) rootView, appBarLayout, btnSave,
          etCity, etEmail, etLandArea, etName, etUsername, ivProfilePicture, ivResetCity,
          ivResetEmail, ivResetName, ivResetUsername, nestedScrollView, rvInterest,
          spinnerLandMetric, spinnerTypeFarmer, spinnerTypePurpose, toolbar, tvAddImage, tvCity,
          tvCrops, tvEditCrops, tvEmail, tvErrorCity, tvErrorEmail, tvErrorName, tvErrorUsername,
          tvName, tvProfileDesc, tvProfilePicture, tvUsername);
    }
    // If tv_email were the first absent id, the message would end in id/tv_email, after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
