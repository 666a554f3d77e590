package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (see Chart): lines against a left and a right axis.
 */
public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean dragEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void calcMinMax() {
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (ILineDataSet set : getData().getDataSets()) {
                if (set.getAxisDependency() == axis.getAxisDependency()) {
                    min = Math.min(min, set.getYMin());
                    max = Math.max(max, set.getYMax());
                }
            }
            if (min <= max) {
                // The axis takes the exact data range with nothing added, unlike MPAndroidChart,
                // whose YAxis pads the range above and below by a percentage of it.
                axis.calculate(min, max);
            }
        }
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }
}
