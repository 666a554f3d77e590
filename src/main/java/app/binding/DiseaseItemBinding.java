/*
 * Wraps an already-inflated item view whose root is a RelativeLayout, keeping typed references to
 * three of its children. bind requires five children to be present, looks each up through
 * ViewFinder, and calls the private constructor only when all five are found; otherwise it throws,
 * naming the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class DiseaseItemBinding {
  private final RelativeLayout rootView;

  public final ImageView ivDisease;

  public final TextView tvGeneralName;

  public final TextView tvLatinName;

  /**
   * ivArrow and llContent are passed in but not assigned, so callers reach them only through
   * getRoot().
   */
  private DiseaseItemBinding(RelativeLayout rootView, ImageView ivArrow,
      ImageView ivDisease, LinearLayout llContent,
      TextView tvGeneralName, TextView tvLatinName) {
    this.rootView = rootView;
    this.ivDisease = ivDisease;
    this.tvGeneralName = tvGeneralName;
    this.tvLatinName = tvLatinName;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DiseaseItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If tv_general_name and
      // tv_latin_name are both absent, the message names tv_general_name, because its check runs
      // first.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_disease;
      ImageView ivDisease = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivDisease == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_general_name;
      TextView tvGeneralName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGeneralName == null) {
        break missingId;
      }

      id = R.id.tv_latin_name;
      TextView tvLatinName = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvLatinName == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a root that is not a RelativeLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new DiseaseItemBinding((RelativeLayout) rootView, ivArrow, ivDisease, llContent,
          tvGeneralName, tvLatinName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
