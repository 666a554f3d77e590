/*
 * Supplies a shared no-op disposable that doubles as a permanently empty fused queue, plus helpers
 * that end an observer's stream without any items. INSTANCE reports itself disposed and NEVER
 * reports not disposed, and since dispose does nothing, neither state ever changes. Each helper
 * calls onSubscribe with INSTANCE before the terminal onComplete or onError, the order RxJava
 * observers expect.
 */
package app.rx.disposables;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.internal.fuseable.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    /**
     * Grants only the asynchronous mode, QueueFuseable.ASYNC being 2: a request of 3 gets 2, while
     * a request of 1 gets 0, meaning no fusion.
     */
    @Override
    public int requestFusion(int mode) {
        // keeps only bit 2 of the requested mode
        return mode & 2;
    }

    @Override
    public boolean offer(@NonNull Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(@NonNull Object v1, @NonNull Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Nullable
    @Override
    public Object poll() {
        // Together with isEmpty returning true, a fused consumer sees a queue that never yields an
        // item.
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
    public void dispose() {
        // nothing to do
    }

    @Override
    public boolean isDisposed() {
        return this == INSTANCE;
    }

    public static void completeObservable(Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void completeMaybe(MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void completeCompletable(CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void errorObservable(Throwable e, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void errorMaybe(Throwable e, MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void errorCompletable(Throwable e, CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void errorSingle(Throwable e, SingleObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

}
