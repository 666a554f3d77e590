// Facade: a name the code uses for kotlin.jvm.functions.Function1 (l is invoke); it extends the real one.
package ui;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    /** Function1.invoke */
    R l(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return l(p1);
    }
}
