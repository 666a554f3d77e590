/*
 * Turns one item_land_management_recommendation row into a holder of its image and three text
 * views. inflate builds the row under an optional parent, and bind checks all four children before
 * returning. The root must be a LinearLayout, which getRoot returns for use as the row's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class LandRecommendationItemBinding {
  private final LinearLayout rootView;

  public final ImageView ivImage;

  public final TextView tvDaysAfterPlanting;

  public final TextView tvDetails;

  public final TextView tvTitle;

  private LandRecommendationItemBinding(LinearLayout rootView, ImageView ivImage,
      TextView tvDaysAfterPlanting, TextView tvDetails, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDaysAfterPlanting = tvDaysAfterPlanting;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LandRecommendationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row joins it only through the addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_land_management_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LandRecommendationItemBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_days_after_planting;
      TextView tvDaysAfterPlanting = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysAfterPlanting == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the binding is
      // set.
      return new LandRecommendationItemBinding((LinearLayout) rootView, ivImage,
          tvDaysAfterPlanting, tvDetails, tvTitle);
    }
    // For example, if tv_details is missing, the first two lookups pass, id is left at tv_details,
    // and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
