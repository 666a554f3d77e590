/*
 * Three health grades scored 3, 2 and 1, so a higher value means a better grade.
 */
package com.welnovel.drtania.mvvm.feature.torviria.model;

public enum PlantHealthLevel {
    GOOD(3),    // baik
    MEDIUM(2),  // sedang
    BAD(1);    // buruk

    private final int value;

    PlantHealthLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
