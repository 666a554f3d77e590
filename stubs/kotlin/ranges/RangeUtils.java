// Facade: a name the code uses for kotlin.ranges.RangesKt; every call is handed on to it.
package ranges;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue);
    }
}
