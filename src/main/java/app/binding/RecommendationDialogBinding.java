/*
 * Binds the dialog_land_recommendation layout, a RelativeLayout holding a close button, a
 * RecyclerView and a title. inflate creates the layout and delegates to bind, which checks the
 * three children in order and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class RecommendationDialogBinding {
  private final RelativeLayout rootView;

  public final MaterialButton btnClose;

  public final RecyclerView rvRecommendation;

  /**
   * Filled from the view with id tv_title; there is no id named titleText.
   */
  public final TextView titleText;

  private RecommendationDialogBinding(RelativeLayout rootView, MaterialButton btnClose,
      RecyclerView rvRecommendation, TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvRecommendation = rvRecommendation;
    this.titleText = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RecommendationDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the dialog root; attaching, if requested,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_land_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendationDialogBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_recommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups have passed here, so no field is null; a root other than a
      // RelativeLayout fails on this cast.
      return new RecommendationDialogBinding((RelativeLayout) rootView, btnClose, rvRecommendation,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
