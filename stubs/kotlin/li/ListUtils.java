// Facade: a name the code uses for kotlin.collections.CollectionsKt; every call is handed on to it.
package li;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    /** CollectionsKt.emptyList */
    public static <T> List<T> f() {
        return CollectionsKt.emptyList();
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> int indexOf(List<? extends T> list, T element) {
        return CollectionsKt.indexOf(list, element);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
