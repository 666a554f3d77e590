/*
 * Time units from minute to year, each holding an integer value from 0 to 5 and an Indonesian
 * label, with a lookup from that integer back to its unit.
 */
package com.welnovel.drtania.mvvm.utils;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DurationUnit {
    MINUTE(0, "Menit", "MIN"),
    HOUR(1, "Jam", "H"),
    DAY(2, "Hari", "D"),
    WEEK(3, "Minggu", "W"),
    MONTH(4, "Bulan", "M"),
    YEAR(5, "Tahun", "Y");
    
    public static final Companion Companion;
    private final String label;
    /**
     * Each value matches the constant's position in declaration order, so it equals ordinal() for
     * every constant.
     */
    private final int value;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    private DurationUnit(int i, String str, String str2) {
        this.value = i;
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Companion.findByValue for callers that cannot reach the Companion field (Kotlin sees the
     * nested class under that name).
     */
    public static DurationUnit fromValue(int value) {
        return Companion.findByValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DurationUnit findByValue(int value) {
            for (DurationUnit durationUnit : DurationUnit.values()) {
                if (durationUnit.getValue() == value) {
                    return durationUnit;
                }
            }
            // Unlike ApiResponseCode.findByCode, an unmatched value such as 6 or -1 throws
            // NoSuchElementException instead of returning null.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
