/*
 * Collects disposables so they can all be disposed together, and once it is disposed it disposes
 * anything added later at once. A volatile disposed flag is checked before taking the lock on this
 * object and checked again inside it, so calls on a disposed container skip locking. The list is
 * created lazily and only touched under that lock. dispose detaches the list under the lock and
 * then disposes its members outside it, gathering any errors they throw.
 */
package app.rx.disposables;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first successful add and set back to null by dispose; being a LinkedList, it
     * can hold the same disposable twice.
     */
    List<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean add(@NonNull Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> list = disposables;
                    if (list == null) {
                        list = new LinkedList<>();
                        disposables = list;
                    }
                    list.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed, so a late arrival is disposed right away instead of
        // being kept, and false tells the caller it was not stored.
        d.dispose();
        return false;
    }

    @Override
    public boolean delete(@NonNull Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean remove(@NonNull Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Runs after the lock is released, so dispose callbacks of the members never execute while
        // this monitor is held.
        disposeList(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Fatal throwables escape at once and stop the loop; other errors are collected so the
     * remaining members are still disposed, then a single error is rethrown through wrapOrThrow
     * and several are thrown together as a CompositeException.
     */
    void disposeList(List<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
