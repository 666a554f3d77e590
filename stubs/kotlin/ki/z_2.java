// Stand-in: a name the code uses for kotlin.Unit, the value a function returns when it returns nothing (used only in Java).
package ki;

public final class z_2 {
    /** Unit.INSTANCE */
    public static final z_2 a = new z_2();

    private z_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
