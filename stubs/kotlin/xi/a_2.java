// Facade: a name the code uses for kotlin.math.MathKt; every call is handed on to it.
package xi;

import kotlin.math.MathKt;

public final class a_2 {
    private a_2() {
    }

    /** MathKt.roundToInt */
    public static int b(float value) {
        return MathKt.roundToInt(value);
    }
}
