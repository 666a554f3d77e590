package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Gap (see PatternItem).
 */
public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
