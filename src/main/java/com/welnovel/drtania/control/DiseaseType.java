/*
 * Fixed disease categories, each holding an English label that getLabel returns. The static
 * initializer builds a LinkedHashMap from label to constant, in declaration order.
 */
package com.welnovel.drtania.control;

import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DiseaseType {
    BAKTERI("Bacteria"),
    DEFISIENSI_NUTRISI("Deficiency"),
    JAMUR("Fungus"),
    SERANGGA("Insect"),
    VIRUS("Virus"),
    LAINNYA("Other");

    private final String label;

    DiseaseType(String label) {
        this.label = label;
    }

    static {
        new ConstructorMarker(null);
        DiseaseType[] entries = values();
        // Six entries give a mapCapacity of 9, which coerceAtLeast raises to 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(entries.length), 16);
        // Label-to-type lookup map; built but not kept.
        Map linkedHashMap = new LinkedHashMap<>(capacity);
        for (DiseaseType diseaseType : entries) {
            // A repeated label would replace the earlier entry, but the six labels differ, so the
            // map ends with six entries.
            linkedHashMap.put(diseaseType.getLabel(), diseaseType);
        }
    }

    /**
     * The no-argument constructor is private, so other classes create instances only through the
     * public constructor, which accepts null.
     */
    public static final class ConstructorMarker {
        private ConstructorMarker() {}
        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final String getLabel() {
        return label;
    }
}
