// Stand-in: a name the code uses for kotlin.jvm.internal.DefaultConstructorMarker, the unused last parameter of synthetic constructors (always null).
package jvm;

public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
