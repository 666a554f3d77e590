/*
 * Comparator for ChoosePlantModel lists; both arguments are cast, so other element types throw
 * ClassCastException.
 */
package com.welnovel.drtania.mvvm.feature.catalog;

import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders selected plants before unselected ones.
public final class SelectedFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        // Swapped arguments reverse false < true: selected a against unselected b gives
        // compareValues(false, true) < 0, so a comes first, and equal flags give 0.
        return ComparisonsKt.compareValues(((ChoosePlantModel) o1).isSelected(), ((ChoosePlantModel) o).isSelected());
    }
}
