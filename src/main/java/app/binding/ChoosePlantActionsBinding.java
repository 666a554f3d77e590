/*
 * Locates six required child views under a RelativeLayout root and keeps two of them as public
 * fields. The static bind method does all the work: it looks up each id in a fixed order and calls
 * the private constructor only when every view has been found. Otherwise it throws, naming the
 * first id that was missing.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ChoosePlantActionsBinding {
  public final TextView tanyaAhli;

  public final TextView tanyaKomunitas;

  /**
   * Only tanyaAhli and tanyaKomunitas are stored. The other arguments let bind pass every view it
   * checked, and because the root is not kept, this class has no getRoot.
   */
  private ChoosePlantActionsBinding(final RelativeLayout rootView,
      final RelativeLayout rlImageTaniaIcon, final TextView tvChoosePlantTrueTitle,
      final TextView tvOpsiLainnya, final TextView tvSubtitle, final TextView tanyaAhli,
      final TextView tanyaKomunitas) {
    this.tanyaAhli = tanyaAhli;
    this.tanyaKomunitas = tanyaKomunitas;
  }

  @NonNull
  public static ChoosePlantActionsBinding bind(@NonNull final View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the remaining lookups and the return.
    // Control then reaches the throw with id still holding the absent view, so if tvOpsiLainnya is
    // missing, the message names it and tvSubtitle is never searched.
    missingId: {
      id = R.id.rl_image_tania_icon;
      final RelativeLayout rlImageTaniaIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlImageTaniaIcon == null) {
        break missingId;
      }
      id = R.id.tv_choose_plant_true_title;
      final TextView tvChoosePlantTrueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePlantTrueTitle == null) {
        break missingId;
      }
      id = R.id.tvOpsiLainnya;
      final TextView tvOpsiLainnya = ViewBindings.findChildViewById(rootView, id);
      if (tvOpsiLainnya == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      final TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTanyaAhli;
      final TextView tvTanyaAhli = ViewBindings.findChildViewById(rootView, id);
      if (tvTanyaAhli == null) {
        break missingId;
      }
      id = R.id.tvTanyaKomunitas;
      final TextView tvTanyaKomunitas = ViewBindings.findChildViewById(rootView, id);
      if (tvTanyaKomunitas == null) {
        break missingId;
      }
      // The cast assumes the root given to bind is a RelativeLayout. Any other view type fails
      // here with a ClassCastException, and only after all six lookups have succeeded.
      return new ChoosePlantActionsBinding((RelativeLayout) rootView, rlImageTaniaIcon,
          tvChoosePlantTrueTitle, tvOpsiLainnya, tvSubtitle, tvTanyaAhli, tvTanyaKomunitas);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
