// Facade: a name the code uses for kotlin.collections.CollectionsKt (and ArraysKt.asList); every call is handed on to them.
package collections;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** ArraysKt.asList */
    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    /** CollectionsKt.first */
    public static <T> T firstElement(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toList, for the plants of a search */
    public static <T> List<T> toPlantList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
