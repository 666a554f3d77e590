// Facade: a name the code uses for kotlin.collections.CollectionsKt; every call is handed on to it.
package li;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    private i_2() {
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> b(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.emptyList */
    public static <T> List<T> f() {
        return CollectionsKt.emptyList();
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** CollectionsKt.mutableListOf(elements) */
    @SafeVarargs
    public static <T> List<T> k(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    /** CollectionsKt.first */
    public static <T> T B(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** CollectionsKt.firstOrNull */
    public static <T> T C(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.filterNotNull */
    public static <T> List<T> U(Iterable<? extends T> iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }

    /** CollectionsKt.toMutableList */
    public static <T> List<T> W(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
