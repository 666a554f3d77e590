/*
 * Binds the views of the activity_update_notification layout to typed references, exposing the
 * update button and the later-update text beside the root. A caller either calls inflate, which
 * builds the view tree and passes it to bind, or gives an existing tree straight to bind. Either
 * way, bind checks five ids in a fixed order and throws on the first one that is absent, so any
 * instance it returns holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ActivityUpdateNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvLaterUpdate;

  private ActivityUpdateNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull ImageView ivIcon, @NonNull TextView tvLaterUpdate,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvLaterUpdate = tvLaterUpdate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself and use parent only to
    // build its layout params; the next lines do any attaching.
    View root = inflater.inflate(R.layout.activity_update_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNotificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      // findChildViewById searches only the children of rootView, so the root's own id never
      // matches, and a root that is not a ViewGroup yields null here. A matching view that is not
      // a Button throws ClassCastException on this assignment.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLaterUpdate;
      TextView tvLaterUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLaterUpdate == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every lookup passed.
      return new ActivityUpdateNotificationBinding((ConstraintLayout) rootView, btnUpdate, ivIcon,
          tvLaterUpdate, tvSubtitle, tvTitle);
    }
    // Lookups stop at the first gap. If ivIcon and tvTitle are both absent, id still holds
    // R.id.ivIcon, so only that name is reported, in the package:id/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
