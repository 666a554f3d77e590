package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here; see charts.Chart):
 * one slice of a pie, with its icon.
 */
public class PieEntry extends Entry {
    private final Drawable icon;

    public PieEntry(float value, Drawable icon) {
        super(0f, value);
        this.icon = icon;
    }

    public float getValue() {
        return getY();
    }

    public Drawable getIcon() {
        return icon;
    }
}
