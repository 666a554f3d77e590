/*
 * Binds one selected-plant row from item_land_management_selected_plant: an image, a title,
 * planting and harvesting date texts, a delete icon and a separator view. inflate creates the row
 * under an optional parent and hands it to bind. bind requires all six children and returns an
 * object that exposes the RelativeLayout root and the row's image and text views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.welnovel.drtania.R;

public final class SelectedPlantItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvHarvestingDate;

  @NonNull
  public final TextView tvPlantingDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views by position from bind; tvHarvestingDate comes before tvPlantingDate, so
   * swapping those arguments would still compile and put each date in the wrong text.
   */
  private SelectedPlantItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivImage, @NonNull View separator, @NonNull TextView tvHarvestingDate,
      @NonNull TextView tvPlantingDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvHarvestingDate = tvHarvestingDate;
    this.tvPlantingDate = tvPlantingDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedPlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_land_management_selected_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedPlantItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The separator is found as a plain View, so a view of any type with this id passes the
      // check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_harvesting_date;
      TextView tvHarvestingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHarvestingDate == null) {
        break missingId;
      }

      id = R.id.tv_planting_date;
      TextView tvPlantingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantingDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new SelectedPlantItemBinding((RelativeLayout) rootView, ivDelete, ivImage, separator,
          tvHarvestingDate, tvPlantingDate, tvTitle);
    }
    // For a row missing only tv_title, every earlier check passes and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
