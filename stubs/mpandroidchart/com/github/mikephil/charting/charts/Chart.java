package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, served only outside Maven
 * Central): a plain view that holds its data and axes and draws nothing, so settings of look and
 * touch change nothing. Setting the data, or being told it changed, takes the axes' ranges from
 * the data where no bound was set.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (IDataSet set : data.getDataSets()) {
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
        }
        if (xMin <= xMax) {
            xAxis.calculate(xMin, xMax);
            calcMinMax();
        }
    }

    /** Takes the ranges of the chart's other axes from its data. */
    void calcMinMax() {
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }

    public void highlightValues(Highlight[] highlights) {
    }
}
