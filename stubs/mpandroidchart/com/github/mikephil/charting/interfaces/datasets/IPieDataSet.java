package com.github.mikephil.charting.interfaces.datasets;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * a pie's data set.
 */
public interface IPieDataSet extends IDataSet {
}
