/*
 * Binds an existing LinearLayout-rooted view holding three MaterialRadioButtons, a RadioGroup and
 * an error TextView. Only bind is offered, so callers hand in an already-inflated view. bind finds
 * each child in order and either builds the holder or throws a NullPointerException naming the
 * first child it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.welnovel.drtania.R;

public final class TanyaAhliBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton btnAll;

  @NonNull
  public final MaterialRadioButton btnMany;

  @NonNull
  public final MaterialRadioButton btnSome;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvSeverityError;

  private TanyaAhliBinding(@NonNull LinearLayout rootView, @NonNull MaterialRadioButton btnAll,
      @NonNull MaterialRadioButton btnMany, @NonNull MaterialRadioButton btnSome,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvSeverityError) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnMany = btnMany;
    this.btnSome = btnSome;
    this.radioGroup = radioGroup;
    this.tvSeverityError = tvSeverityError;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout and contain all five IDs below. The group is looked up under
   * radioGroupTanyaAhli, an ID that differs from its field name.
   */
  @NonNull
  public static TanyaAhliBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can report its name.
    int id;
    missingId: {
      id = R.id.btn_all;
      MaterialRadioButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_many;
      MaterialRadioButton btnMany = ViewBindings.findChildViewById(rootView, id);
      if (btnMany == null) {
        break missingId;
      }

      id = R.id.btn_some;
      MaterialRadioButton btnSome = ViewBindings.findChildViewById(rootView, id);
      if (btnSome == null) {
        break missingId;
      }

      id = R.id.radioGroupTanyaAhli;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvSeverityError;
      TextView tvSeverityError = ViewBindings.findChildViewById(rootView, id);
      if (tvSeverityError == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new TanyaAhliBinding((LinearLayout) rootView, btnAll, btnMany, btnSome, radioGroup,
          tvSeverityError);
    }
    // Reached only after a break, with id set to the first missing ID. For example, a view lacking
    // btn_many reports that name, and btn_some is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
