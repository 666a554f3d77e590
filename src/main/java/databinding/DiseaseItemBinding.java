/*
 * Holds typed references to the views of one inflated disease row, so an adapter can fill them
 * without repeated lookups. inflate builds the row from item_catalog_disease and hands it to bind.
 * bind finds each of the seven child views by id and passes them, with the root, to the private
 * constructor. A row missing any of them fails at once with an exception naming that id.
 */
package databinding;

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

/**
 * Binds one disease row of the catalog lists (item_catalog_disease): the disease photo, its names
 * and cause category with the cause icon, and the plant it belongs to with that plant's icon.
 */
public final class DiseaseItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCauseCategoryIcon;

  @NonNull
  public final ImageView ivDiseaseImage;

  @NonNull
  public final ImageView ivPlantImage;

  @NonNull
  public final TextView tvCauseCategory;

  @NonNull
  public final TextView tvDiseaseGeneralName;

  @NonNull
  public final TextView tvDiseaseLatinName;

  @NonNull
  public final TextView tvPlantName;

  private DiseaseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCauseCategoryIcon, @NonNull ImageView ivDiseaseImage,
      @NonNull ImageView ivPlantImage, @NonNull TextView tvCauseCategory,
      @NonNull TextView tvDiseaseGeneralName, @NonNull TextView tvDiseaseLatinName,
      @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.ivCauseCategoryIcon = ivCauseCategoryIcon;
    this.ivDiseaseImage = ivDiseaseImage;
    this.ivPlantImage = ivPlantImage;
    this.tvCauseCategory = tvCauseCategory;
    this.tvDiseaseGeneralName = tvDiseaseGeneralName;
    this.tvDiseaseLatinName = tvDiseaseLatinName;
    this.tvPlantName = tvPlantName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiseaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added by hand, so parent may be null only when
    // attachToParent is false; when it is true, parent receives addView.
    View root = inflater.inflate(R.layout.item_catalog_disease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiseaseItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that when a lookup fails the throw below still knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.iv_cause_category_icon;
      // ViewBindings.findChildViewById searches the root's descendants; a null result breaks out
      // of the labeled block to the throw below.
      ImageView ivCauseCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCauseCategoryIcon == null) {
        break missingId;
      }

      id = R.id.iv_disease_image;
      ImageView ivDiseaseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDiseaseImage == null) {
        break missingId;
      }

      id = R.id.iv_plant_image;
      ImageView ivPlantImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlantImage == null) {
        break missingId;
      }

      id = R.id.tv_cause_category;
      TextView tvCauseCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCauseCategory == null) {
        break missingId;
      }

      id = R.id.tv_disease_general_name;
      TextView tvDiseaseGeneralName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseGeneralName == null) {
        break missingId;
      }

      id = R.id.tv_disease_latin_name;
      TextView tvDiseaseLatinName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseLatinName == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a RelativeLayout, or this
      // cast fails.
      return new DiseaseItemBinding((RelativeLayout) rootView, ivCauseCategoryIcon, ivDiseaseImage,
          ivPlantImage, tvCauseCategory, tvDiseaseGeneralName, tvDiseaseLatinName, tvPlantName);
    }
    // For example, if iv_plant_image is missing, id still holds R.id.iv_plant_image, and the
    // message ends with its full resource name, such as "...:id/iv_plant_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
