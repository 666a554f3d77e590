// Facade: a name the code uses for kotlin.jvm.internal.Intrinsics; every call is handed on to it.
package ktinternal;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }
}
