/*
 * Gives typed access to the icon, name, latin name and disease-count views of one inflated plant
 * row. inflate builds the row from item_catalog_plant and hands it to bind. bind finds the four
 * children by id through ViewBindings and builds the binding only when every one is present. A
 * missing view stops the lookup and raises an exception naming its id.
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
 * Binds one plant row of the catalog lists (item_catalog_plant): the plant icon, its name, its
 * latin name and how many diseases it has.
 */
public final class PlantItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlant;

  @NonNull
  public final TextView tvDiseaseCount;

  @NonNull
  public final TextView tvLatinName;

  @NonNull
  public final TextView tvPlantName;

  private PlantItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlant,
      @NonNull TextView tvDiseaseCount, @NonNull TextView tvLatinName,
      @NonNull TextView tvPlantName) {
    this.rootView = rootView;
    this.ivPlant = ivPlant;
    this.tvDiseaseCount = tvDiseaseCount;
    this.tvLatinName = tvLatinName;
    this.tvPlantName = tvPlantName;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since otherwise it receives the row
    // through addView.
    View root = inflater.inflate(R.layout.item_catalog_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.iv_plant;
      ImageView ivPlant = ViewBindings.findChildViewById(rootView, id);
      if (ivPlant == null) {
        break missingId;
      }

      id = R.id.tv_disease_count;
      TextView tvDiseaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseCount == null) {
        break missingId;
      }

      id = R.id.tv_latin_name;
      TextView tvLatinName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatinName == null) {
        break missingId;
      }

      id = R.id.tv_plant_name;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new PlantItemBinding((RelativeLayout) rootView, ivPlant, tvDiseaseCount, tvLatinName,
          tvPlantName);
    }
    // getResourceName turns the int id into its readable name, such as "...:id/tv_latin_name", for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
