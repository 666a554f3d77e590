/*
 * Checks that a view inflated elsewhere contains the farmer type-and-purpose block and exposes the
 * block's two value text views. There is no inflate method or getRoot, so callers pass an existing
 * view to bind. bind looks up nine child ids in order and throws a NullPointerException naming the
 * first one not found. The root must be a RelativeLayout because bind casts it, even though the
 * instance does not keep it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnovel.drtania.R;

import app.binding.ViewFinder;

public final class FarmerInfoBinding {
  /**
   * Shows the purpose value; the matching title text view is required by bind but not kept.
   */
  public final TextView purposeValueText;

  public final TextView typeValueText;

  /**
   * Only the two value text views are stored; the root, both icons, the three LinearLayout
   * containers and both title text views are received and then dropped.
   */
  private FarmerInfoBinding(RelativeLayout rootView, ImageView purposeIcon,
      ImageView typeIcon, LinearLayout purposeContainer, LinearLayout typeContainer,
      LinearLayout infoContainer, TextView purposeTitleText, TextView purposeValueText,
      TextView typeTitleText, TextView typeValueText) {
    this.purposeValueText = purposeValueText;
    this.typeValueText = typeValueText;
  }

  public static FarmerInfoBinding bind(View view) {
    int id;
    // Lookups go icons, then containers, then titles and values; id always holds the id being
    // checked, so a missing ll_type is what the exception reports, even if later ids are also
    // absent.
    missingId: {
      id = R.id.iv_farmer_purpose;
      ImageView purposeIcon = (ImageView) ViewFinder.findView(view, id);
      if (purposeIcon == null) {
        break missingId;
      }
      id = R.id.iv_farmer_type;
      ImageView typeIcon = (ImageView) ViewFinder.findView(view, id);
      if (typeIcon == null) {
        break missingId;
      }
      id = R.id.ll_purpose;
      LinearLayout purposeContainer = (LinearLayout) ViewFinder.findView(view, id);
      if (purposeContainer == null) {
        break missingId;
      }
      id = R.id.ll_type;
      LinearLayout typeContainer = (LinearLayout) ViewFinder.findView(view, id);
      if (typeContainer == null) {
        break missingId;
      }
      id = R.id.ll_type_and_purpose;
      LinearLayout infoContainer = (LinearLayout) ViewFinder.findView(view, id);
      if (infoContainer == null) {
        break missingId;
      }
      id = R.id.tv_farmer_purpose_title;
      TextView purposeTitleText = (TextView) ViewFinder.findView(view, id);
      if (purposeTitleText == null) {
        break missingId;
      }
      id = R.id.tv_farmer_purpose_value;
      TextView purposeValueText = (TextView) ViewFinder.findView(view, id);
      if (purposeValueText == null) {
        break missingId;
      }
      id = R.id.tv_farmer_type_title;
      TextView typeTitleText = (TextView) ViewFinder.findView(view, id);
      if (typeTitleText == null) {
        break missingId;
      }
      id = R.id.tv_farmer_type_value;
      TextView typeValueText = (TextView) ViewFinder.findView(view, id);
      if (typeValueText == null) {
        break missingId;
      }
      // Throws ClassCastException here if the passed view is not a RelativeLayout.
      return new FarmerInfoBinding((RelativeLayout) view, purposeIcon, typeIcon, purposeContainer,
          typeContainer, infoContainer, purposeTitleText, purposeValueText, typeTitleText,
          typeValueText);
    }
    // Reached only through a break, so the message names the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
