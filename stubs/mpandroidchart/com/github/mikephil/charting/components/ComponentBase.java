package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * what every part of a chart has: whether it shows, and the look of its text, which nothing draws.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float size) {
    }

    public void setXOffset(float xOffset) {
    }
}
