// Stand-in: a name the code uses for kotlin.Unit, the value a function returns when it returns nothing (used only in Java).
package ki;

public final class Unit {
    public static final Unit INSTANCE = new Unit();
    /** Unit.INSTANCE */
    public static final Unit a = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
