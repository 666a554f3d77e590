package app.rx.disposables;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xg.l_2;
import xg.q_2;
import xg.u_2;

/**
 * A queue that is always empty and holds no state; the two constants differ only in what h()
 * reports.
 */
public enum EmptyDisposable implements gh.d_2<Object> {
    INSTANCE,
    NEVER;

    @Override
    public int k(int mode) {
        // keeps only bit 2 of the requested mode
        return mode & 2;
    }

    @Override
    public boolean offer(@NonNull Object value) {
        // Nothing may ever be enqueued here, so any offer is a caller error.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Nullable
    @Override
    public Object poll() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public void e() {
        // nothing to do
    }

    @Override
    public boolean h() {
        // Only INSTANCE reports itself as disposed; NEVER does not.
        return this == INSTANCE;
    }

    public static void completeObservable(q_2<?> observer) {
        // The observer always receives the disposable before the terminal event, in this order in
        // every helper below.
        observer.c(INSTANCE);
        observer.onComplete();
    }

    public static void completeMaybe(l_2<?> observer) {
        observer.c(INSTANCE);
        observer.onComplete();
    }

    public static void completeCompletable(xg.c_2 observer) {
        observer.c(INSTANCE);
        observer.onComplete();
    }

    public static void errorObservable(Throwable e, q_2<?> observer) {
        observer.c(INSTANCE);
        observer.a(e);
    }

    public static void errorMaybe(Throwable e, l_2<?> observer) {
        observer.c(INSTANCE);
        observer.a(e);
    }

    public static void errorCompletable(Throwable e, xg.c_2 observer) {
        observer.c(INSTANCE);
        observer.a(e);
    }

    public static void errorSingle(Throwable e, u_2<?> observer) {
        observer.c(INSTANCE);
        observer.a(e);
    }

}
