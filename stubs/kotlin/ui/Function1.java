// Facade: a name the code uses for kotlin.jvm.functions.Function1, the same type as ui.l_2: a class implements invoke or l, each calls the other.
package ui;

public interface Function1<P1, R> extends l_2<P1, R> {
    /** Function1.invoke, under its obfuscated name */
    @Override
    default R l(P1 p1) {
        return invoke(p1);
    }
}
