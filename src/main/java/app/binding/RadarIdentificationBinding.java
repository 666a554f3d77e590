/*
 * Binds the item_dialog_radar_identification layout, whose RelativeLayout root must hold seven
 * children. inflate builds the tree and hands its root to bind, and bind can also wrap a root
 * inflated elsewhere, for example an item added to a dialog. bind checks each child in a fixed
 * order and throws with the id of the first one missing. Only five of the children are exposed as
 * fields.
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
import androidx.cardview.widget.CardView;

import app.binding.ViewFinder;

import com.welnovel.drtania.R;

/**
 * Exposes images and texts for one item; all are set from outside, since the binding itself writes
 * no text or image.
 */
public final class RadarIdentificationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDisease;

  @NonNull
  public final ImageView ivPlant;

  @NonNull
  public final TextView tvCertainty;

  @NonNull
  public final TextView tvDiseaseName;

  @NonNull
  public final TextView tvPlant;

  /**
   * Private; only bind calls it, with every argument already null-checked, in this exact
   * positional order.
   */
  private RadarIdentificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chevronDisease, @NonNull CardView cvImage, @NonNull ImageView ivDisease,
      @NonNull ImageView ivPlant, @NonNull TextView tvCertainty, @NonNull TextView tvDiseaseName,
      @NonNull TextView tvPlant) {
    this.rootView = rootView;
    this.ivDisease = ivDisease;
    this.ivPlant = ivPlant;
    this.tvCertainty = tvCertainty;
    this.tvDiseaseName = tvDiseaseName;
    this.tvPlant = tvPlant;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and done by hand below, so bind receives the layout root rather than
    // the parent; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_radar_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarIdentificationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Required even though no field keeps it; a layout without chevron_disease makes bind throw
      // before any later lookup runs.
      id = R.id.chevron_disease;
      ImageView chevronDisease = ViewFinder.findChildViewById(rootView, R.id.chevron_disease);
      if (chevronDisease == null) {
        break missingId;
      }

      id = R.id.cv_image;
      CardView cvImage = ViewFinder.findChildViewById(rootView, R.id.cv_image);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_disease;
      ImageView ivDisease = ViewFinder.findChildViewById(rootView, R.id.iv_disease);
      if (ivDisease == null) {
        break missingId;
      }

      id = R.id.iv_plant;
      ImageView ivPlant = ViewFinder.findChildViewById(rootView, R.id.iv_plant);
      if (ivPlant == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if tv_certainty and tv_plant are both missing, the error
      // names tv_certainty.
      id = R.id.tv_certainty;
      TextView tvCertainty = ViewFinder.findChildViewById(rootView, R.id.tv_certainty);
      if (tvCertainty == null) {
        break missingId;
      }

      id = R.id.tv_disease_name;
      TextView tvDiseaseName = ViewFinder.findChildViewById(rootView, R.id.tv_disease_name);
      if (tvDiseaseName == null) {
        break missingId;
      }

      id = R.id.tv_plant;
      TextView tvPlant = ViewFinder.findChildViewById(rootView, R.id.tv_plant);
      if (tvPlant == null) {
        break missingId;
      }

      // The root cast happens only here, after all seven lookups, so a non-RelativeLayout root
      // with every child present fails with ClassCastException.
      return new RadarIdentificationBinding((RelativeLayout) rootView, chevronDisease, cvImage,
          ivDisease, ivPlant, tvCertainty, tvDiseaseName, tvPlant);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, such as a
    // name ending in id/cv_image, and throws Resources.NotFoundException for an id the resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
