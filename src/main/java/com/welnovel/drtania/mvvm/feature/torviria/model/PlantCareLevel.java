/*
 * Three care grades, each carrying a score from 3 for GOOD down to 1 for BAD.
 */
package com.welnovel.drtania.mvvm.feature.torviria.model;

public enum PlantCareLevel {
    GOOD(3),    // baik
    MEDIUM(2),  // sedang
    BAD(1);    // buruk

    private final int value;

    PlantCareLevel(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
