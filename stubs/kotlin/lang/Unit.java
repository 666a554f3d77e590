// Stand-in: a name the code uses for kotlin.Unit, the value a function returns when it returns nothing (used only in Java).
package lang;

public final class Unit {
    private Unit() {
    }
}
