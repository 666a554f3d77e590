// Facade: a name the code uses for kotlin.jvm.internal.Lambda, the base of function classes; it extends the real one.
package vi;

public abstract class m_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public m_2(int arity) {
        super(arity);
    }
}
