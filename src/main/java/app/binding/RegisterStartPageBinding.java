/*
 * Binds the first registration page. Its CoordinatorLayout root holds an app bar, a toolbar, a
 * CountryCodePicker, the error_phone label, btn_lanjut, and four EditTexts, each paired with a
 * TextInputLayout. inflate creates fragment_register_start_page unattached and optionally adds it
 * to the parent. bind then looks up thirteen ids in a fixed order. It either builds the binding or
 * throws with the resource name of the first id it could not find. No parent-less inflate overload
 * exists, so callers always pass a parent and the flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class RegisterStartPageBinding {
  private final CoordinatorLayout rootView;

  public final MaterialButton btnLanjut;

  public final CountryCodePicker ccp;

  public final TextView errorPhone;

  public final EditText etInputCarriedNumber;

  public final EditText etInputEmail;

  public final EditText etInputName;

  public final EditText etInputUsername;

  public final TextInputLayout tilInputCarriedNumber;

  public final TextInputLayout tilInputEmail;

  public final TextInputLayout tilInputName;

  public final TextInputLayout tilInputUsername;

  public final MaterialToolbar toolbar;

  /**
   * Parameters follow bind's lookup order. The four EditText and four TextInputLayout parameters
   * each share a type, so swapping two at the call site compiles and silently crosses the fields.
   * appBarLayout and rootContainer get no field; rootContainer is the same object as rootView.
   */
  private RegisterStartPageBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, MaterialButton btnLanjut,
      CountryCodePicker ccp, TextView errorPhone,
      EditText etInputCarriedNumber, EditText etInputEmail,
      EditText etInputName, EditText etInputUsername,
      CoordinatorLayout rootContainer,
      TextInputLayout tilInputCarriedNumber, TextInputLayout tilInputEmail,
      TextInputLayout tilInputName, TextInputLayout tilInputUsername,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnLanjut = btnLanjut;
    this.ccp = ccp;
    this.errorPhone = errorPhone;
    this.etInputCarriedNumber = etInputCarriedNumber;
    this.etInputEmail = etInputEmail;
    this.etInputName = etInputName;
    this.etInputUsername = etInputUsername;
    this.tilInputCarriedNumber = tilInputCarriedNumber;
    this.tilInputEmail = tilInputEmail;
    this.tilInputName = tilInputName;
    this.tilInputUsername = tilInputUsername;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RegisterStartPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout never attaches during inflation. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_register_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterStartPageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewFinder.findViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_lanjut;
      MaterialButton btnLanjut = ViewFinder.findViewById(rootView, id);
      if (btnLanjut == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewFinder.findViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.error_phone;
      TextView errorPhone = ViewFinder.findViewById(rootView, id);
      if (errorPhone == null) {
        break missingId;
      }

      id = R.id.et_input_carriedNumber;
      EditText etInputCarriedNumber = ViewFinder.findViewById(rootView, id);
      if (etInputCarriedNumber == null) {
        break missingId;
      }

      id = R.id.et_input_email;
      EditText etInputEmail = ViewFinder.findViewById(rootView, id);
      if (etInputEmail == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = ViewFinder.findViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.et_input_username;
      EditText etInputUsername = ViewFinder.findViewById(rootView, id);
      if (etInputUsername == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups. A root that is not a CoordinatorLayout but
      // has every id up to et_input_username fails here with ClassCastException. A root missing an
      // earlier id reports that id instead.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.til_input_carriedNumber;
      TextInputLayout tilInputCarriedNumber = ViewFinder.findViewById(rootView, id);
      if (tilInputCarriedNumber == null) {
        break missingId;
      }

      id = R.id.til_input_email;
      TextInputLayout tilInputEmail = ViewFinder.findViewById(rootView, id);
      if (tilInputEmail == null) {
        break missingId;
      }

      id = R.id.til_input_name;
      TextInputLayout tilInputName = ViewFinder.findViewById(rootView, id);
      if (tilInputName == null) {
        break missingId;
      }

      id = R.id.til_input_username;
      TextInputLayout tilInputUsername = ViewFinder.findViewById(rootView, id);
      if (tilInputUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewFinder.findViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts act on the same object, so rootView and
      // rootContainer are identical.
      return new RegisterStartPageBinding((CoordinatorLayout) rootView, appBarLayout, btnLanjut,
          ccp, errorPhone, etInputCarriedNumber, etInputEmail, etInputName, etInputUsername,
          rootContainer, tilInputCarriedNumber, tilInputEmail, tilInputName, tilInputUsername,
          toolbar);
    }
    // For example, with til_input_email and toolbar both absent, the til_input_email lookup breaks
    // first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
