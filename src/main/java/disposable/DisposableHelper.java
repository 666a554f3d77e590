package disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import di.a_2;

import wh.b_2;

import xh.d_2;

public enum DisposableHelper implements b_2 {
    DISPOSED;

    /**
     * Swaps in DISPOSED and calls e() on the previous value once. Only the call that made the swap
     * returns true, including when the previous value was null.
     */
    public static boolean tryDispose(AtomicReference<b_2> ref) {
        b_2 current = ref.get();
        DisposableHelper disposed = DISPOSED;
        if (current != disposed) {
            b_2 d = ref.getAndSet(disposed);
            if (d != disposed) {
                if (d != null) {
                    d.e();
                }
                return true;
            }
        }
        return false;
    }

    public static void reportDoubleSubscription() {
        a_2.c(new d_2("Disposable already set!"));
    }

    /**
     * This succeeds only when ref is still null. Otherwise d.e() is called, and a double
     * subscription is reported unless ref already holds DISPOSED.
     */
    public static boolean setOnce(AtomicReference<b_2> ref, b_2 d) {
        Objects.requireNonNull(d, "d is null");
        if (!ref.compareAndSet(null, d)) {
            d.e();
            if (ref.get() != DISPOSED) {
                reportDoubleSubscription();
            }
            return false;
        }
        return true;
    }

    /**
     * The marker's own e() does nothing, so calling it on DISPOSED is harmless.
     */
    @Override
    public void e() {

    }
}
