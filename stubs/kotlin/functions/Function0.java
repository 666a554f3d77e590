// Facade: a name the code uses for kotlin.jvm.functions.Function0; it extends the real one.
package functions;

public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
