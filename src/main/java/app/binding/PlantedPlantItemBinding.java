/*
 * Binds the item_land_management_planted_plant layout, a CardView whose children include a
 * finish-planting button, an image, date texts and a harvested prompt. inflate creates the card
 * and attaches it by hand when asked. bind then requires ten ids in a fixed order and keeps eight
 * of them as public fields. A missing id ends binding with a NullPointerException naming that id,
 * so the layout and this class must stay in step whenever ids are renamed or removed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class PlantedPlantItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton finishPlantingButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout promptHarvested;

  /**
   * Filled from the FrameLayout found under tv_caution. The id and field name differ, and because
   * the lookup's result is assigned to a FrameLayout, a different view class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout stalled;

  @NonNull
  public final TextView harvestingDate;

  /**
   * Filled from the view found under tv_hst.
   */
  @NonNull
  public final TextView harvestTypeText;

  @NonNull
  public final TextView plantingDate;

  @NonNull
  public final TextView title;

  /**
   * plantingAndHarvesting and separator are accepted but not stored; bind looks them up only to
   * require that they exist.
   */
  private PlantedPlantItemBinding(@NonNull CardView rootView,
      @NonNull MaterialButton finishPlantingButton, @NonNull ImageView image,
      @NonNull LinearLayout plantingAndHarvesting, @NonNull RelativeLayout promptHarvested,
      @NonNull View separator, @NonNull FrameLayout stalled, @NonNull TextView harvestingDate,
      @NonNull TextView harvestTypeText, @NonNull TextView plantingDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.finishPlantingButton = finishPlantingButton;
    this.image = image;
    this.promptHarvested = promptHarvested;
    this.stalled = stalled;
    this.harvestingDate = harvestingDate;
    this.harvestTypeText = harvestTypeText;
    this.plantingDate = plantingDate;
    this.title = title;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlantedPlantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card itself. The manual addView below
    // then attaches it, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_land_management_planted_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlantedPlantItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_finish_planting;
      MaterialButton finishPlantingButton = ViewBindings.findChildViewById(rootView, id);
      if (finishPlantingButton == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_planting_and_harvesting;
      LinearLayout plantingAndHarvesting = ViewBindings.findChildViewById(rootView, id);
      if (plantingAndHarvesting == null) {
        break missingId;
      }

      id = R.id.rl_prompt_harvested;
      RelativeLayout promptHarvested = ViewBindings.findChildViewById(rootView, id);
      if (promptHarvested == null) {
        break missingId;
      }

      // separator is looked up as a plain View, so any view class under that id satisfies this
      // check.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_caution;
      FrameLayout stalled = ViewBindings.findChildViewById(rootView, id);
      if (stalled == null) {
        break missingId;
      }

      id = R.id.tv_harvesting_date;
      TextView harvestingDate = ViewBindings.findChildViewById(rootView, id);
      if (harvestingDate == null) {
        break missingId;
      }

      id = R.id.tv_hst;
      TextView harvestTypeText = ViewBindings.findChildViewById(rootView, id);
      if (harvestTypeText == null) {
        break missingId;
      }

      id = R.id.tv_planting_date;
      TextView plantingDate = ViewBindings.findChildViewById(rootView, id);
      if (plantingDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the CardView cast comes last.
      return new PlantedPlantItemBinding((CardView) rootView, finishPlantingButton, image,
          plantingAndHarvesting, promptHarvested, separator, stalled, harvestingDate,
          harvestTypeText, plantingDate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
