/*
 * Inflates or binds a layout with a ConstraintLayout root and exposes only its back-to-home text
 * view as a field. bind still requires four children, ivPicture, tvKembaliKeBeranda, tvSubtitle
 * and tvTitle, looked up in that order, and throws a NullPointerException naming the first that is
 * absent.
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

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class RedeemSuccessBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.tvKembaliKeBeranda, whose id name differs from this field name.
   */
  @NonNull
  public final TextView tvBackToHome;

  private RedeemSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvBackToHome, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBackToHome = tvBackToHome;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no LayoutParams taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeem_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The picture, subtitle and title ids must exist even though only the back-to-home view is
    // kept. Removing one from the layout makes bind throw.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewFinder.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvKembaliKeBeranda;
      TextView tvBackToHome = ViewFinder.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewFinder.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: picture, back-to-home, subtitle,
      // title.
      return new RedeemSuccessBinding((ConstraintLayout) rootView, ivPicture, tvBackToHome,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
