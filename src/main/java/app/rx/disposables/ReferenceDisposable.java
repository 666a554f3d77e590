package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.disposables.b_2;

/**
 * Holds a single disposable, and every change to it goes through b_2.
 */
public final class ReferenceDisposable extends AtomicReference<ah.b_2> implements ah.b_2 {

    /**
     * Starts out holding null.
     */
    public ReferenceDisposable() {}

    public ReferenceDisposable(ah.b_2 value) {
        // lazySet stores the initial value with an ordered write rather than a full volatile one.
        lazySet(value);
    }

    public boolean setOnce(ah.b_2 value) {
        return b_2.l(this, value);
    }

    public boolean replace(ah.b_2 value) {
        return b_2.p(this, value);
    }

    @Override
    public void e() {
        b_2.d(this);
    }

    @Override
    public boolean h() {
        return b_2.k(get());
    }
}
