// Facade: a name the code uses for kotlin.jvm.internal.Reflection; every call is handed on to it.
package reflect;

import kotlin.reflect.KClass;

public final class Reflection {
    private Reflection() {
    }

    /** Reflection.getOrCreateKotlinClass */
    public static <T> KClass<T> kotlinClassOf(Class<T> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
