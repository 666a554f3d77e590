/*
 * Binds the phone-number login screen: toolbar, country code picker, phone text field and its
 * input layout, a login button and an error text. Either inflate overload ends in bind, which
 * checks seven children in a fixed order and throws with the name of the first missing one. The
 * returned object exposes five of them as fields, and the CoordinatorLayout root comes from
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.welnovel.drtania.R;

public final class LoginPageBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  /**
   * Country code picker
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Resolved from et_input_carriedNumber; the field name differs from the id, so a search for the
   * id will not turn up this field.
   */
  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private LoginPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton loginButton,
      @NonNull CountryCodePicker countryCodePicker, @NonNull TextView errorPhone,
      @NonNull EditText phoneInput, @NonNull TextInputLayout phoneInputLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.countryCodePicker = countryCodePicker;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_login;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The picker is fetched by the short id ccp; with both ccp and error_phone missing, the
      // message reports ccp because it is checked first.
      id = R.id.ccp;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.error_phone;
      TextView errorPhone = ViewBindings.findChildViewById(rootView, id);
      if (errorPhone == null) {
        break missingId;
      }

      id = R.id.et_input_carriedNumber;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.til_input_carriedNumber;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout; all seven found views
      // are passed in lookup order.
      return new LoginPageBinding((CoordinatorLayout) rootView, appBarLayout, loginButton,
          countryCodePicker, errorPhone, phoneInput, phoneInputLayout, toolbar);
    }
    // Example: a layout that lacks til_input_carriedNumber but holds every view checked before it
    // yields a name ending in id/til_input_carriedNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
