/*
 * Wraps an existing view tree holding three required text views; there is no inflate method, so a
 * binding is built only by calling bind on a root already in place, such as the content_not_login
 * section of the message page. The root serves both as rootView and as container, and two of the
 * text views are published under two field names each.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class NotLoginBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both, but public, whereas rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvLogin;

  /** The same views, under the names the profile tab and NotLoginActivity use. */
  public final TextView btnRegister;

  public final TextView btnLogin;

  /**
   * Private; bind supplies every argument only after its null check.
   */
  private NotLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView tvRegister, @NonNull TextView tvLogin,
      @NonNull TextView tvSyaratKetentuan) {
    this.rootView = rootView;
    this.container = container;
    this.tvRegister = tvRegister;
    this.tvLogin = tvLogin;
    this.btnRegister = tvRegister;
    this.btnLogin = tvLogin;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child is present.
      RelativeLayout container = (RelativeLayout) rootView;

      // The tvDaftar view is the one stored as tvRegister, and tvMasuk below as tvLogin.
      id = R.id.tvDaftar;
      TextView tvRegister = ViewFinder.findChildViewById(rootView, R.id.tvDaftar);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvMasuk;
      TextView tvLogin = ViewFinder.findChildViewById(rootView, R.id.tvMasuk);
      if (tvLogin == null) {
        break missingId;
      }

      // Required even though no field keeps it, so a layout without this id makes bind throw.
      id = R.id.tvSyaratKetentuan;
      TextView tvSyaratKetentuan = ViewFinder.findChildViewById(rootView, R.id.tvSyaratKetentuan);
      if (tvSyaratKetentuan == null) {
        break missingId;
      }

      return new NotLoginBinding((RelativeLayout) rootView, container, tvRegister, tvLogin,
          tvSyaratKetentuan);
    }
    // Turns the id of the first missing view into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
