// Facade: a name the code uses for kotlin.NoWhenBranchMatchedException; it extends the real one.
package ki;

public class o_2 extends kotlin.NoWhenBranchMatchedException {
    public o_2() {
    }
}
