/*
 * Renders a list of commodity price records, one row each, with a plant icon, a product name, the
 * first price and a small line chart of the price history. onBindViewHolder resolves the icon
 * through the PlantType lookup and sets up a display-only chart. It then either calls drawChart
 * and shows the chart and price, or shows the empty text when the record has no prices. drawChart
 * plots each price against its date on the right axis, pads the axis 1000 above the highest and
 * below the lowest price, and draws a dashed line at the previous close. Row clicks go to an
 * optional OnPriceClickListener, and setItems swaps the whole list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.bumptech.glide.Glide;
import com.welnovel.drtania.control.PlantType;
import com.welnovel.drtania.mvvm.data.models.commodity.price.CommodityPrice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.CommodityPriceItemBinding;

import app.photo.TextFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PriceChartAdapter extends RecyclerView.Adapter<PriceChartAdapter.PriceViewHolder> {
   /**
    * Null until setOnPriceClickListener is called; while null, row clicks do nothing.
    */
   private OnPriceClickListener listener;
   /**
    * Replaced as a whole by setItems.
    */
   private List<CommodityPrice.Data> items;

   public PriceChartAdapter(Context context, List<CommodityPrice.Data> list) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(list, "list");
      this.items = list;
   }

   /**
    * Reads the listener at click time, so a listener set after the row was bound still gets the
    * click.
    */
   private static final void onBindViewHolder$lambda$8(PriceChartAdapter this$0, CommodityPrice.Data $item, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($item, "$item");
      OnPriceClickListener clickListener = this$0.listener;
      if (clickListener != null) {
         clickListener.onPriceClick($item);
      }

   }

   /**
    * Expects a non-empty price list, which the caller checks, and a non-empty previous-close list,
    * since first() is called on it. For example, prices 5000, 7000 and 6000 give a right axis from
    * 4000 to 8000.
    */
   private final void drawChart(CommodityPrice.Data items, CommodityPriceItemBinding binding) {
      ArrayList<Entry> entries = new ArrayList<>();
      List dates = new ArrayList<>();
      for (CommodityPrice.Data.Price price : items.getPrices()) {
         dates.add(Long.valueOf(price.getDate()));
         entries.add(new Entry(price.getDate(), price.getPrice()));
      }

      AxisBase axisRight = binding.priceChart.getAxisRight();
      Intrinsics.checkNotNullExpressionValue(axisRight, "binding.lineChart.axisRight");
      axisRight.setDrawAxisLine(false);
      axisRight.setDrawGridLines(false);

      // highest price sets the top of the axis
      Iterator<CommodityPrice.Data.Price> maxIterator = items.getPrices().iterator();
      CommodityPrice.Data.Price highest = null;
      // The strict comparison keeps the earliest entry among equal highest prices.
      if (maxIterator.hasNext()) {
         highest = maxIterator.next();
         int maxValue = highest.getPrice();
         while (maxIterator.hasNext()) {
            CommodityPrice.Data.Price next = maxIterator.next();
            int value = next.getPrice();
            if (maxValue < value) {
               highest = next;
               maxValue = value;
            }
         }
      }

      if (highest != null) {
         // Adds 1000 of headroom above the highest price.
         axisRight.setAxisMaximum((float)highest.getPrice() + 1000.0F);
      }

      // lowest price sets the bottom of the axis
      Iterator<CommodityPrice.Data.Price> minIterator = items.getPrices().iterator();
      CommodityPrice.Data.Price lowest = null;
      if (minIterator.hasNext()) {
         lowest = minIterator.next();
         int minValue = lowest.getPrice();
         while (minIterator.hasNext()) {
            CommodityPrice.Data.Price next = minIterator.next();
            int value = next.getPrice();
            // The strict comparison keeps the earliest entry among equal lowest prices.
            if (minValue > value) {
               lowest = next;
               minValue = value;
            }
         }
      }

      if (lowest != null) {
         // Adds 1000 of room below the lowest price.
         axisRight.setAxisMinimum((float)lowest.getPrice() - 1000.0F);
      }

      // The chart view is recycled across rows, so old limit lines are removed before one is
      // added. Without this, lines would pile up with each bind.
      binding.priceChart.getAxisRight().removeAllLimitLines();
      // Clamps the previous close into the axis range so its line stays visible. With an axis of
      // 4000 to 8000, a close of 9000 is drawn at 8000.
      float yClose = CollectionsKt.first(items.getPreviousClose()).getPrice();
      if (yClose >= axisRight.getAxisMaximum()) {
         yClose = axisRight.getAxisMaximum();
      } else if (yClose <= axisRight.getAxisMinimum()) {
         yClose = axisRight.getAxisMinimum();
      }

      LimitLine limitLine = new LimitLine(yClose);
      limitLine.setLineWidth(1.0F);
      limitLine.enableDashedLine(2.0F, 2.0F, 0.0F);
      limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
      limitLine.setLineColor(-3355444);
      binding.priceChart.getAxisRight().addLimitLine(limitLine);
      LineDataSet lineDataSet = new LineDataSet(entries, "DataSet 1");
      lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
      lineDataSet.setDrawValues(false);
      // Picks the line color by comparing the last entry's price with the unclamped previous
      // close. A price at or above the close gets the first color and a lower one gets the second;
      // for example, last 6000 against a close of 5500 takes the first.
      lineDataSet.setColor(((Entry)lineDataSet.getValues().get(lineDataSet.getValues().size() - 1)).getY() >= CollectionsKt.first(items.getPreviousClose()).getPrice() ? -16711936 : -65536);
      lineDataSet.setHighlightEnabled(false);
      lineDataSet.setLineWidth(1.0F);
      lineDataSet.setDrawCircles(false);
      lineDataSet.setDrawCircleHole(false);
      lineDataSet.setDrawFilled(false);
      ArrayList<ILineDataSet> dataSets = new ArrayList<>();
      dataSets.add(lineDataSet);
      LineData lineData = new LineData(dataSets);
      // setData replaces whatever data the recycled chart held before, and the chart holds a
      // single data set.
      binding.priceChart.setData(lineData);
   }

   @Override
   public PriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      CommodityPriceItemBinding binding = CommodityPriceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      return new PriceViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(PriceViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      CommodityPrice.Data item = this.items.get(position);
      PlantType plant;
      try {
         // If find returns null, checkNotNull throws. The catch sends that case, and any other
         // lookup failure, to plant_others.
         plant = PlantType.lookup.find(item.getPlantId());
         Intrinsics.checkNotNull(plant);
      } catch (Exception e) {
         e.printStackTrace();
         plant = PlantType.plant_others;
      }

      CommodityPriceItemBinding binding = holder.getBinding();
      Glide.with(binding.plantImage).load(plant == null ? null : Integer.valueOf(plant.getIconRes())).into(binding.plantImage);
      binding.plantName.setText(item.getProductName());
      // The chart is styled again on every bind. It has touch, drag, scaling and pinch zoom turned
      // off, so it only displays data.
      binding.priceChart.setBackgroundColor(-1);
      binding.priceChart.getDescription().setEnabled(false);
      binding.priceChart.setTouchEnabled(false);
      binding.priceChart.setDrawGridBackground(false);
      binding.priceChart.setDragEnabled(false);
      binding.priceChart.setScaleEnabled(false);
      binding.priceChart.setPinchZoom(false);
      XAxis xAxis = binding.priceChart.getXAxis();
      Intrinsics.checkNotNullExpressionValue(xAxis, "lineChart.xAxis");
      xAxis.setDrawAxisLine(false);
      xAxis.setDrawGridLines(false);
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
      xAxis.setDrawLabels(false);
      // Only the right axis is used for plotting, and its labels are hidden below; the left axis
      // and legend are turned off.
      binding.priceChart.getAxisLeft().setEnabled(false);
      binding.priceChart.getLegend().setEnabled(false);
      AxisBase axisRight = binding.priceChart.getAxisRight();
      Intrinsics.checkNotNullExpressionValue(axisRight, "lineChart.axisRight");
      axisRight.setDrawLabels(false);
      if (!item.getPrices().isEmpty()) {
         // Shows the price of the first entry in the list, formatted by TextFormatter.
         binding.plantPrice.setText(TextFormatter.INSTANCE.formatIntAsNumber(CollectionsKt.first(item.getPrices()).getPrice()));
         this.drawChart(item, binding);
         binding.priceChart.setVisibility(View.VISIBLE);
         binding.plantPrice.setVisibility(View.VISIBLE);
         binding.emptyText.setVisibility(View.GONE);
         // A click handler is attached only when the record has prices.
         binding.getRoot().setOnClickListener(clickedView -> onBindViewHolder$lambda$8(this, item, clickedView));
      } else {
         // The handler is cleared so a recycled row does not keep the click from the record it
         // showed before.
         binding.getRoot().setOnClickListener(null);
         binding.priceChart.setVisibility(View.GONE);
         binding.plantPrice.setVisibility(View.GONE);
         binding.emptyText.setVisibility(View.VISIBLE);
      }
   }

   public final void setOnPriceClickListener(OnPriceClickListener callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.listener = callback;
   }

   /**
    * Replaces the list and rebinds every row, with no diffing.
    */
   public final void setItems(List<CommodityPrice.Data> newList) {
      Intrinsics.checkNotNullParameter(newList, "newList");
      this.items = newList;
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class PriceViewHolder extends RecyclerView.ViewHolder {
      private final CommodityPriceItemBinding binding;

      public PriceViewHolder(CommodityPriceItemBinding binding_) {
         super(binding_.getRoot());
         Intrinsics.checkNotNullParameter(binding_, "binding_");
         this.binding = binding_;
      }

      public final CommodityPriceItemBinding getBinding() {
         return this.binding;
      }
   }

   /**
    * Receives the clicked record, and only for rows that have at least one price.
    */
   public interface OnPriceClickListener {
      void onPriceClick(CommodityPrice.Data item);
   }
}
