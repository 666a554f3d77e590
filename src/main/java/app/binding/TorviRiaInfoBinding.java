/*
 * Gives typed access to the fragment_land_management_information layout. Its root is a
 * NestedScrollView holding land area and status texts, a commodities RecyclerView, an add-plant
 * row, an edit button, a help icon and three separators. inflate creates the view with the
 * optional parent and passes it to bind, which resolves twelve ids in a fixed order and throws a
 * NullPointerException with the resource name of the first one absent. The object stores
 * references only, so all state lives in the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welnovel.drtania.R;

public final class TorviRiaInfoBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addPlantLayout;

  @NonNull
  public final RecyclerView commoditiesList;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final ImageView helpImage;

  /**
   * The value text under tv_land_area_value; the matching title text is a separate required view.
   */
  @NonNull
  public final TextView landAreaValue;

  @NonNull
  public final TextView landStatusValue;

  /**
   * Holds the view under separator_3; separator and separator_2 are looked up in bind as well.
   */
  @NonNull
  public final View separator3View;

  /**
   * Parameters follow bind's lookup order, not the field order. separator, separator2 and
   * separator3View are all plain Views, so mixing them up would still compile.
   */
  private TorviRiaInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton editButton, @NonNull ImageView helpImage,
      @NonNull LinearLayout addPlantLayout, @NonNull RecyclerView commoditiesList,
      @NonNull View separator, @NonNull View separator2, @NonNull View separator3View,
      @NonNull TextView landAreaTitleText, @NonNull TextView landAreaValue,
      @NonNull TextView landCommodityTitleText, @NonNull TextView landStatusTitleText,
      @NonNull TextView landStatusValue) {
    this.rootView = rootView;
    this.addPlantLayout = addPlantLayout;
    this.commoditiesList = commoditiesList;
    this.editButton = editButton;
    this.helpImage = helpImage;
    this.landAreaValue = landAreaValue;
    this.landStatusValue = landStatusValue;
    this.separator3View = separator3View;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorviRiaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent but the
    // returned view is the scroll view itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_land_management_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorviRiaInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_land_edit;
      MaterialButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_help_commodity;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.ll_add_plant;
      LinearLayout addPlantLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPlantLayout == null) {
        break missingId;
      }

      id = R.id.rv_commodities;
      RecyclerView commoditiesList = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesList == null) {
        break missingId;
      }

      // separator, separator_2 and separator_3 are distinct ids checked one after another, and the
      // first one missing is the one reported.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.separator_3;
      // Named separator3 here but passed into the separator3View parameter and field.
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.tv_land_area_title;
      TextView landAreaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (landAreaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_land_area_value;
      TextView landAreaValue = ViewBindings.findChildViewById(rootView, id);
      if (landAreaValue == null) {
        break missingId;
      }

      id = R.id.tv_land_commodity_title;
      TextView landCommodityTitleText = ViewBindings.findChildViewById(rootView, id);
      if (landCommodityTitleText == null) {
        break missingId;
      }

      id = R.id.tv_land_status_title;
      TextView landStatusTitleText = ViewBindings.findChildViewById(rootView, id);
      if (landStatusTitleText == null) {
        break missingId;
      }

      id = R.id.tv_land_status_value;
      TextView landStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (landStatusValue == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; this cast runs only after all twelve children were
      // found.
      return new TorviRiaInfoBinding((NestedScrollView) rootView, editButton, helpImage,
          addPlantLayout, commoditiesList, separator, separator2, separator3, landAreaTitleText,
          landAreaValue, landCommodityTitleText, landStatusTitleText, landStatusValue);
    }
    // For example, a layout lacking only tv_land_status_value gets past eleven lookups and reports
    // that id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
