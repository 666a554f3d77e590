package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Dash (see PatternItem).
 */
public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
