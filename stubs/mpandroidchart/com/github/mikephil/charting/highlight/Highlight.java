package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * a highlighted value. Nothing is highlighted on a chart that draws nothing.
 */
public class Highlight {
    private Highlight() {
    }
}
