/*
 * Binds the layout that AskExpertBinding includes under layout_tanya_keperluan, exposing only two
 * ConstraintLayout containers. bind checks seven ids in order, casts the root to ConstraintLayout,
 * and fails with a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class ProblemCategoryBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from the id btn_tanya_seputar_budidaya; the field name differs from the id, so searching
   * the layout for this name finds nothing.
   */
  public final ConstraintLayout btnCultivationQuestion;

  /**
   * Bound from the id btn_tanya_seputar_penyakit.
   */
  public final ConstraintLayout btnDiseaseQuestion;

  /**
   * The image and text views are required by bind but dropped here, so only the two containers are
   * reachable by callers.
   */
  private ProblemCategoryBinding(ConstraintLayout rootView,
      ConstraintLayout btnCultivationQuestion,
      ConstraintLayout btnDiseaseQuestion, ImageView gambarHama,
      ImageView gambarPlant, ImageView ivPicture, TextView tvSubtitle,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnCultivationQuestion = btnCultivationQuestion;
    this.btnDiseaseQuestion = btnDiseaseQuestion;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * AskExpertBinding.bind calls this on the included view, so an id missing here aborts the outer
   * binding too, with this inner id in the message.
   */
  public static ProblemCategoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_tanya_seputar_budidaya;
      ConstraintLayout btnCultivationQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnCultivationQuestion == null) {
        break missingId;
      }

      id = R.id.btn_tanya_seputar_penyakit;
      ConstraintLayout btnDiseaseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnDiseaseQuestion == null) {
        break missingId;
      }

      id = R.id.gambarHama;
      ImageView gambarHama = ViewBindings.findChildViewById(rootView, id);
      if (gambarHama == null) {
        break missingId;
      }

      id = R.id.gambarPlant;
      ImageView gambarPlant = ViewBindings.findChildViewById(rootView, id);
      if (gambarPlant == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProblemCategoryBinding((ConstraintLayout) rootView, btnCultivationQuestion,
          btnDiseaseQuestion, gambarHama, gambarPlant, ivPicture, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
