/*
 * Keeps one Disposable in an atomic slot that can be set once, replaced or disposed from any
 * thread.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Holds a single disposable, and every change to it goes through DisposableHelper.
 */
public final class ReferenceDisposable extends AtomicReference<Disposable> implements Disposable {

    public ReferenceDisposable() {}

    public ReferenceDisposable(Disposable value) {
        lazySet(value);
    }

    public boolean setOnce(Disposable value) {
        return DisposableHelper.setOnce(this, value);
    }

    public boolean replace(Disposable value) {
        // Swaps in the new value without disposing the previous one, unlike setOnce, which refuses
        // to overwrite a value already present.
        return DisposableHelper.replace(this, value);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // True once dispose has stored the shared disposed marker in the slot.
        return DisposableHelper.isDisposed(get());
    }
}
