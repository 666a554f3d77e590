package disposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Swaps in DISPOSED and calls dispose() on the previous value once. Only the call that made the swap
     * returns true, including when the previous value was null.
     */
    public static boolean tryDispose(AtomicReference<Disposable> ref) {
        Disposable current = ref.get();
        DisposableHelper disposed = DISPOSED;
        if (current != disposed) {
            Disposable d = ref.getAndSet(disposed);
            if (d != disposed) {
                if (d != null) {
                    d.dispose();
                }
                return true;
            }
        }
        return false;
    }

    public static void reportDoubleSubscription() {
        RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
    }

    /**
     * This succeeds only when ref is still null. Otherwise d.dispose() is called, and a double
     * subscription is reported unless ref already holds DISPOSED.
     */
    public static boolean setOnce(AtomicReference<Disposable> ref, Disposable d) {
        Objects.requireNonNull(d, "d is null");
        if (!ref.compareAndSet(null, d)) {
            d.dispose();
            if (ref.get() != DISPOSED) {
                reportDoubleSubscription();
            }
            return false;
        }
        return true;
    }

    /**
     * The marker's own dispose() does nothing, so calling it on DISPOSED is harmless.
     */
    @Override
    public void dispose() {

    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
