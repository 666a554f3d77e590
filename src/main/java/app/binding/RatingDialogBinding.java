/*
 * Binds the layout_bottom_sheet_dialog_rating_question_message sheet, whose root must be a
 * CoordinatorLayout. inflate creates it, and bind resolves nine children by id in a fixed order,
 * failing on the first absent one. The resulting fields reach the send button, the rating bar,
 * four text labels, the feedback input and the improvement title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class RatingDialogBinding {
  private final CoordinatorLayout rootView;

  public final MaterialButton btnSend;

  public final RatingBar ratingBar;

  public final TextView tvClarity;

  public final TextView tvCommunication;

  public final TextView tvEffectiveSolution;

  public final TextView tvFastResponse;

  /**
   * Despite its tv prefix this is an EditText, so callers read the typed feedback with getText.
   */
  public final EditText tvFeedback;

  public final TextView tvTitleImprove;

  private RatingDialogBinding(CoordinatorLayout rootView, MaterialButton btnSend,
      RatingBar ratingBar, TextView tvClarity, TextView tvCommunication,
      TextView tvDateClosed, TextView tvEffectiveSolution, TextView tvFastResponse,
      EditText tvFeedback, TextView tvTitleImprove) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ratingBar = ratingBar;
    this.tvClarity = tvClarity;
    this.tvCommunication = tvCommunication;
    this.tvEffectiveSolution = tvEffectiveSolution;
    this.tvFastResponse = tvFastResponse;
    this.tvFeedback = tvFeedback;
    this.tvTitleImprove = tvTitleImprove;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static RatingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the root is returned; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_rating_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RatingDialogBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: btn_send is
      // checked first, tv_title_improve last.
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_clarity;
      TextView tvClarity = ViewBindings.findChildViewById(rootView, id);
      if (tvClarity == null) {
        break missingId;
      }

      id = R.id.tv_communication;
      TextView tvCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunication == null) {
        break missingId;
      }

      // The lookup uses the id tvDateClosed exactly as written; the sheet cannot bind if the
      // layout gives that view another id.
      id = R.id.tvDateClosed;
      TextView tvDateClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvDateClosed == null) {
        break missingId;
      }

      id = R.id.tv_effective_solution;
      TextView tvEffectiveSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveSolution == null) {
        break missingId;
      }

      id = R.id.tv_fast_response;
      TextView tvFastResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvFastResponse == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      // If the view with id tv_feedback is not an EditText, the implicit cast on this assignment
      // throws ClassCastException.
      EditText tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_title_improve;
      TextView tvTitleImprove = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleImprove == null) {
        break missingId;
      }

      // Cast to CoordinatorLayout only once all nine views exist.
      return new RatingDialogBinding((CoordinatorLayout) rootView, btnSend, ratingBar, tvClarity,
          tvCommunication, tvDateClosed, tvEffectiveSolution, tvFastResponse, tvFeedback,
          tvTitleImprove);
    }
    // getResourceName turns the numeric id back into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
