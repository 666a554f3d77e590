package catalog.fragment;

import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel;

import java.util.Comparator;

import kotlin.comparisons.a_2;

/**
 * Orders DiseaseRoomModel items by general name. T is unused, and any other element type throws
 * ClassCastException.
 */
public final class ByDiseaseGeneralNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return a_2.a(((DiseaseRoomModel) first).getDiseaseGeneralName(), ((DiseaseRoomModel) second).getDiseaseGeneralName());
    }
}
