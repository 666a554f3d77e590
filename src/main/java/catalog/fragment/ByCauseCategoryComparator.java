/*
 * Orders DiseaseRoomModel values by cause category with Kotlin's compareValues, where null sorts
 * first; any other argument type throws ClassCastException.
 */
package catalog.fragment;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ByCauseCategoryComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((DiseaseRoomModel) first).getCauseCategory(), ((DiseaseRoomModel) second).getCauseCategory());
    }
}
