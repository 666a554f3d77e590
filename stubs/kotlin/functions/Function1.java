// Facade: a name the code uses for kotlin.jvm.functions.Function1; it extends the real one.
package functions;

public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
