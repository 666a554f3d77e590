/*
 * Binds one commodity price row: a plant image, name, price, an empty-state text and a line chart.
 * Only the three-argument inflate exists, so a caller always names a parent or passes null
 * explicitly. It creates the row from item_commodity_price and hands it to bind, which resolves
 * the five children in order and stops at the first absent one.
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
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.welnovel.drtania.R;

public final class CommodityPriceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plantImage;

  @NonNull
  public final LineChart priceChart;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView plantName;

  @NonNull
  public final TextView plantPrice;

  /**
   * Constructor parameters keep the layout's id-derived names while the fields expose shorter
   * ones; for example, tvCommodityPlantPrice is stored as plantPrice. bind supplies the views by
   * position, and three of them are TextViews, so reordering parameters without updating bind
   * would silently swap those views.
   */
  private CommodityPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommodityPlantImage, @NonNull LineChart lineChart,
      @NonNull TextView tvCommodityEmpty, @NonNull TextView tvCommodityPlantName,
      @NonNull TextView tvCommodityPlantPrice) {
    this.rootView = rootView;
    this.plantImage = ivCommodityPlantImage;
    this.priceChart = lineChart;
    this.emptyText = tvCommodityEmpty;
    this.plantName = tvCommodityPlantName;
    this.plantPrice = tvCommodityPlantPrice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommodityPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; with true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_commodity_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommodityPriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_commodity_plant_image;
      ImageView ivCommodityPlantImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityPlantImage == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_commodity_empty;
      TextView tvCommodityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityEmpty == null) {
        break missingId;
      }

      id = R.id.tv_commodity_plant_name;
      TextView tvCommodityPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPlantName == null) {
        break missingId;
      }

      id = R.id.tv_commodity_plant_price;
      TextView tvCommodityPlantPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPlantPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommodityPriceItemBinding((LinearLayout) rootView, ivCommodityPlantImage, lineChart,
          tvCommodityEmpty, tvCommodityPlantName, tvCommodityPlantPrice);
    }
    // Turns the numeric id of the first missing child back into its resource name so that the
    // error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
