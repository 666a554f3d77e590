// Facade: a name the code uses for kotlin.jvm.internal.Reflection; every call is handed on to it.
package vi;

import kotlin.reflect.KClass;

public final class x_2 {
    private x_2() {
    }

    /** Reflection.getOrCreateKotlinClass */
    public static KClass b(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
