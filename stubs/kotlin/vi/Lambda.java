// Facade: a name the code uses for kotlin.jvm.internal.Lambda, the base of function classes; it extends the real one.
package vi;

public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
