/*
 * Binds the OTP registration fragment's layout, either by inflating it or by wrapping an existing
 * root, into typed fields for the toolbar, the phone-edit icon, three text views and a nested
 * binding for the included OTP field layout. bind searches for seven children in a fixed order and
 * throws, naming the first id that is not found, before any object is built. The root itself is
 * also passed to the constructor as the fragment container, without any search. Instances exist
 * only through these static factories and hold no state beyond the bound views.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.welnovel.drtania.R;

public final class FragmentRegisterOtpBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivEditPhone;

  @NonNull
  public final OtpFieldsBinding layoutOtpTextField;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvResendOtp;

  private FragmentRegisterOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout fragmentRegisterOtp,
      @NonNull ImageView ivEditPhone, @NonNull OtpFieldsBinding layoutOtpTextField,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvCountdown,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.ivEditPhone = ivEditPhone;
    this.layoutOtpTextField = layoutOtpTextField;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvResendOtp = tvResendOtp;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached by addView when asked,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterOtpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of the steps fixes which id is reported: if both toolbar and tv_countdown are
    // missing, the search stops at toolbar because that id is checked first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is this container, so it is cast instead of searched for; findChildViewById looks
      // only among the root's descendants and would not find it.
      CoordinatorLayout fragmentRegisterOtp = (CoordinatorLayout) rootView;

      id = R.id.iv_edit_phone;
      ImageView ivEditPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditPhone == null) {
        break missingId;
      }

      id = R.id.layout_otp_text_field;
      View layoutOtpTextField = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpTextField == null) {
        break missingId;
      }
      // The included layout's root is found by its include id and then passed to
      // OtpFieldsBinding.bind, which wraps the views inside it.
      OtpFieldsBinding binding_layoutOtpTextField = OtpFieldsBinding.bind(layoutOtpTextField);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp;
      TextView tvResendOtp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new FragmentRegisterOtpBinding((CoordinatorLayout) rootView, appBarLayout,
          fragmentRegisterOtp, ivEditPhone, binding_layoutOtpTextField, toolbar, tvCountdown,
          tvPhoneNumber, tvResendOtp);
    }
    // Only reachable through a break, so id holds the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
