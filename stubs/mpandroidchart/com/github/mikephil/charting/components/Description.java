package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * the chart's description text.
 */
public class Description extends ComponentBase {
}
