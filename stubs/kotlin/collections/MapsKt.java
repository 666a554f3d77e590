// Facade: a name the code uses for kotlin.collections.MapsKt; every call is handed on to it.
package collections;

public final class MapsKt {
    private MapsKt() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
