/*
 * Binds the views of the dialog_common_vertical_yes_no layout. inflate builds the layout detached,
 * adds it to the parent only when asked, and hands it to bind. bind looks up the two buttons and
 * two text views in a fixed order. It either returns a binding holding them or throws, naming the
 * first id that was not found. The root must be a RelativeLayout, since bind casts it once every
 * lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class CommonYesNoDialogBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnNegative;

  public final MaterialButton btnPositive;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  private CommonYesNoDialogBinding(RelativeLayout rootView,
      MaterialButton btnNegative, MaterialButton btnPositive,
      TextView tvSubtitle, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CommonYesNoDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. If attachToParent is true and parent is null, this
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_common_vertical_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonYesNoDialogBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the code
    // after the block names the first missing one. A full match returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = ViewFinder.findViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = ViewFinder.findViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewFinder.findViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonYesNoDialogBinding((RelativeLayout) rootView, btnNegative, btnPositive,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
