// Stand-in: a name the code uses for kotlin.jvm.internal.DefaultConstructorMarker, the unused last parameter of synthetic constructors (always null).
package vi;

public final class e_2 {
    private e_2() {
    }
}
