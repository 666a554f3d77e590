package app.rx.disposables;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.rx.disposables.a_2;
import sh.g_2;

/**
 * Holds disposables until it is disposed; once disposed, it stays disposed and rejects new
 * entries.
 */
public final class CompositeDisposable implements ah.b_2, a_2 {

    List<ah.b_2> disposables;
    volatile boolean disposed;

    @Override
    public boolean b(@NonNull ah.b_2 d) {
        fh.b_2.d(d, "d is null");
        // The volatile check skips the lock once disposed, and the check inside the lock catches a
        // disposal that raced in.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<ah.b_2> list = disposables;
                    if (list == null) {
                        // The list is created only on the first add.
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }
        // An item added after disposal is disposed at once rather than left live.
        d.e();
        return false;
    }

    @Override
    public boolean a(@NonNull ah.b_2 disposable) {
        fh.b_2.d(disposable, "Disposable item is null");
        // Removing does not dispose the item; false means it was absent or the composite is
        // already disposed.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<ah.b_2> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean c(@NonNull ah.b_2 disposable) {
        // The item is disposed only if it was actually removed here.
        if (a(disposable)) {
            disposable.e();
            return true;
        }
        return false;
    }

    @Override
    public void e() {
        if (disposed) {
            return;
        }
        List<ah.b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached under the lock, so later adds see it, while
            // the items are disposed outside the lock.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeList(set);
    }

    @Override
    public boolean h() {
        return disposed;
    }

    void disposeList(List<ah.b_2> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every item is disposed even if earlier ones throw; a single error is rethrown by itself,
        // several are wrapped together.
        for (ah.b_2 o : set) {
            try {
                o.e();
            } catch (Throwable ex) {
                bh.b_2.b(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw g_2.e(errors.get(0));
            }
            throw new bh.a_2(errors);
        }
    }
}
