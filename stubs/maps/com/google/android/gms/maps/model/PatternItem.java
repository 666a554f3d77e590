package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' PatternItem (see com.google.android.gms.maps.GoogleMap): one dash or
 * gap of a line's pattern, in pixels.
 */
public class PatternItem {
    private final float length;

    PatternItem(float length) {
        this.length = length;
    }

    public float getLength() {
        return length;
    }
}
