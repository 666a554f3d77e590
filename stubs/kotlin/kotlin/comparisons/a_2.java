// Facade: a name the code uses for kotlin.comparisons.ComparisonsKt; every call is handed on to it.
package kotlin.comparisons;

public final class a_2 {
    private a_2() {
    }

    /** ComparisonsKt.compareValues */
    public static <T extends Comparable<?>> int a(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
