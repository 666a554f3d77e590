/*
 * Wraps the activity_verification_email layout, exposing its toolbar, request button, code input
 * and the text view found under email_verif_user. Inflation creates the tree; bind then checks
 * eleven ids in a fixed order and builds the object through the private constructor. The first
 * absent id stops the checks and is reported by name in a NullPointerException. The root must be a
 * CoordinatorLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;
import com.welnovel.drtania.R;

public final class VerificationEmailBinding {
  private final CoordinatorLayout rootView;

  /**
   * Looked up under the id btnRequestVerif, so the field and id names differ.
   */
  public final Button btnRequestVerification;

  /**
   * Comes from the id email_verif_user.
   */
  public final TextView tvEmailVerifUser;

  /**
   * Looked up by its own id etInputCode; the tilInputCode view is required separately but not
   * kept.
   */
  public final EditText etInputCode;

  /**
   * Typed as MaterialToolbar, so a view of another class under the toolbar id makes the assignment
   * in bind fail with a ClassCastException.
   */
  public final MaterialToolbar toolbar;

  /**
   * appBarLayout, codeArea, forgotMainArea, tilInputCode and the three title and subtitle
   * TextViews are received but not stored; bind requires only that they exist.
   */
  private VerificationEmailBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, Button btnRequestVerification,
      LinearLayout codeArea, TextView tvEmailVerifUser,
      EditText etInputCode, LinearLayout forgotMainArea,
      TextInputLayout tilInputCode, MaterialToolbar toolbar,
      TextView tvVerificationPasswordSubtitle,
      TextView tvVerificationPasswordSubtitleTwo,
      TextView tvVerificationPasswordTitle) {
    this.rootView = rootView;
    this.btnRequestVerification = btnRequestVerification;
    this.tvEmailVerifUser = tvEmailVerifUser;
    this.etInputCode = etInputCode;
    this.toolbar = toolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VerificationEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerificationEmailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verification_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout lacking only tv_verification_password_title passes ten checks. It then
   * throws with a message ending in id/tv_verification_password_title, because id was reassigned
   * just before that last lookup.
   */
  public static VerificationEmailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnRequestVerif;
      Button btnRequestVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestVerification == null) {
        break missingId;
      }

      id = R.id.code_area;
      LinearLayout codeArea = ViewBindings.findChildViewById(rootView, id);
      if (codeArea == null) {
        break missingId;
      }

      id = R.id.email_verif_user;
      TextView tvEmailVerifUser = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifUser == null) {
        break missingId;
      }

      id = R.id.etInputCode;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.forgot_main_area;
      LinearLayout forgotMainArea = ViewBindings.findChildViewById(rootView, id);
      if (forgotMainArea == null) {
        break missingId;
      }

      id = R.id.tilInputCode;
      TextInputLayout tilInputCode = ViewBindings.findChildViewById(rootView, id);
      if (tilInputCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_verification_password_subtitle;
      TextView tvVerificationPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_verification_password_subtitle_two;
      TextView tvVerificationPasswordSubtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationPasswordSubtitleTwo == null) {
        break missingId;
      }

      id = R.id.tv_verification_password_title;
      TextView tvVerificationPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationPasswordTitle == null) {
        break missingId;
      }

      return new VerificationEmailBinding((CoordinatorLayout) rootView, appBarLayout,
          btnRequestVerification, codeArea, tvEmailVerifUser, etInputCode, forgotMainArea,
          tilInputCode, toolbar, tvVerificationPasswordSubtitle, tvVerificationPasswordSubtitleTwo,
          tvVerificationPasswordTitle);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
