/*
 * Binds the activity_sell_produce layout, whose ConstraintLayout root is the only view this holder
 * keeps, so callers reach children through getRoot. bind still requires the picture, title,
 * subtitle and two choice text views to be present before returning. A layout lacking any of them
 * fails at once with a NullPointerException naming that ID.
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
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class SellProduceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SellProduceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTidakTertarik, @NonNull TextView tvTitle,
      @NonNull TextView tvYaTertarik) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellProduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent variant: the root is inflated standalone and never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellProduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag here plus the addView below separates using parent for layout parameters from
    // attaching to it.
    View root = inflater.inflate(R.layout.activity_sell_produce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellProduceBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    // Checks proceed in a fixed order and stop at the first null, and id then names that view for
    // the throw after the block.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTidakTertarik;
      TextView tvTidakTertarik = ViewBindings.findChildViewById(rootView, id);
      if (tvTidakTertarik == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYaTertarik;
      TextView tvYaTertarik = ViewBindings.findChildViewById(rootView, id);
      if (tvYaTertarik == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all five checks have passed.
      return new SellProduceBinding((ConstraintLayout) rootView, ivPicture, tvSubtitle,
          tvTidakTertarik, tvTitle, tvYaTertarik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
