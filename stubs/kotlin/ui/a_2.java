// Facade: a name the code uses for kotlin.jvm.functions.Function0 (c is invoke); it extends the real one.
package ui;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    /** Function0.invoke */
    R c();

    @Override
    default R invoke() {
        return c();
    }
}
