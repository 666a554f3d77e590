/*
 * Binds an existing tree whose root is a LinearLayout holding the editTanamanKamu text view and
 * the rv_interest list. bind checks both children and then builds the binding; there is no inflate
 * method.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

public final class PlantInterestBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView editYourPlant;
  /**
   * Private; reached only from bind after both lookups have succeeded.
   */
  private PlantInterestBinding(@NonNull LinearLayout rootView, @NonNull TextView editYourPlant, @NonNull RecyclerView rvInterest) {
    this.rootView = rootView;
    this.editYourPlant = editYourPlant;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantInterestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The editTanamanKamu id is stored as the editYourPlant field.
      id = R.id.editTanamanKamu;
      TextView editYourPlant = ViewFinder.findChildViewById(rootView, R.id.editTanamanKamu);
      if (editYourPlant == null) {
        break missingId;
      }

      // Checked even though no field keeps it, so the layout must contain rv_interest.
      id = R.id.rv_interest;
      RecyclerView rvInterest = ViewFinder.findChildViewById(rootView, R.id.rv_interest);
      if (rvInterest == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type fails with
      // ClassCastException and not with the missing-view message.
      return new PlantInterestBinding((LinearLayout) rootView, editYourPlant, rvInterest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
