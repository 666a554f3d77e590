/*
 * Two screen modes for a land, new or details, carrying the integer codes 1 and 2.
 */
package com.welnovel.drtania.mvvm.feature.torviria.view;

public enum LandViewMode {
    NEW_LAND(1),
    DETAILS(2);

    private final int value;

    LandViewMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
