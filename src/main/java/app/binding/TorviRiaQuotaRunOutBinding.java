/*
 * Binds the dialog_land_management_quota_run_out layout, a RelativeLayout root with cancel and
 * subscribe buttons and title and subtitle texts. inflate builds the view, and bind checks the
 * four ids in order. Only the two buttons are kept as fields, so the texts are checked for
 * presence but not exposed. A missing id stops binding with a NullPointerException naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class TorviRiaQuotaRunOutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton subscribeButton;

  private TorviRiaQuotaRunOutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton subscribeButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.subscribeButton = subscribeButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorviRiaQuotaRunOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back. The addView below attaches it
    // only when asked and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_land_management_quota_run_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorviRiaQuotaRunOutBinding bind(@NonNull View rootView) {
    int id;
    // With btn_subscribe and tv_title both absent, the checks break at btn_subscribe first, so
    // that is the id reported.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TorviRiaQuotaRunOutBinding((RelativeLayout) rootView, cancelButton,
          subscribeButton, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
