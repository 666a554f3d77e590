/*
 * Binds the activity_redeem_code layout, a CoordinatorLayout holding a promo code input, a
 * validate button, a close image, a toolbar and a text view with id tv_code_invalid. The inflate
 * overloads build the view tree and call bind. bind looks up each required id in order and throws
 * with the resource name of the first one missing. The public fields give screen code typed access
 * to these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class RedeemCodeBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnValidateCode;

  /**
   * etPromoCode is cast to EditText, so any EditText subclass in the layout still binds, while a
   * plain TextView would fail the cast.
   */
  @NonNull
  public final EditText etPromoCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCodeInvalid;

  private RedeemCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull MaterialButton btnValidateCode, @NonNull EditText etPromoCode,
      @NonNull ImageView ivClose, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCodeInvalid) {
    this.rootView = rootView;
    this.btnValidateCode = btnValidateCode;
    this.etPromoCode = etPromoCode;
    this.ivClose = ivClose;
    this.toolbar = toolbar;
    this.tvCodeInvalid = tvCodeInvalid;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the caller receives a detached
   * root to place itself.
   */
  @NonNull
  public static RedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false as attachToRoot makes inflate return the layout root itself, which bind needs.
   * The root is added to parent afterwards only when attachToParent is true, and in that case
   * parent must be non-null.
   */
  @NonNull
  public static RedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_validate_code;
      MaterialButton btnValidateCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCode == null) {
        break missingId;
      }

      id = R.id.et_promo_code;
      EditText etPromoCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPromoCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_code_invalid;
      TextView tvCodeInvalid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeInvalid == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      return new RedeemCodeBinding((CoordinatorLayout) rootView, appBarLayout, btnValidateCode,
          etPromoCode, ivClose, toolbar, tvCodeInvalid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
