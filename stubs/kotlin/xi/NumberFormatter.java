// Facade: a name the code uses for kotlin.math.MathKt; every call is handed on to it.
package xi;

import kotlin.math.MathKt;

public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
