/*
 * Holds a set of Disposables and disposes them together when it is cleared or disposed. Each
 * method first reads the volatile flag without locking, then checks it again inside synchronized
 * (this), so a container that is already disposed returns early. The set is created on the first
 * add and detached by clear or dispose. Once disposed, add disposes its argument right away and
 * delete returns false.
 */
package app.rx.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

import disposables.DisposableContainer;
import functions.ObjectHelper;
import plugins.RxPlugins;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Volatile, so the unlocked fast-path checks see a dispose made on another thread.
     */
    volatile boolean disposed;

    /**
     * Stays null until the first add, and is set back to null by clear and dispose.
     */
    OpenHashSet<Disposable> disposables;

    /**
     * Removes the disposable from this container without disposing it.
     */
    @Override
    public boolean delete(Disposable disposables) {
        ObjectHelper.requireNonNull(disposables, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet<Disposable> set = this.disposables;
            if (set != null && set.remove(disposables)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        // Disposes the item only if delete actually removed it, so an item that was never added,
        // or a call made after dispose, leaves it untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Adds the disposable, or disposes it right away if this container is already disposed.
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = this.disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        this.disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    /**
     * Atomically clears the container, then disposes all the previously contained Disposables.
     */
    public void clear() {
        // Unlike dispose, this leaves the container open, so later adds are kept.
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = disposables;
            disposables = null;
        }

        // The items are disposed after the synchronized block ends, working on the detached set.
        disposeAll(set);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        Object[] array = set.keys();

        List<Throwable> errors = null;

        // The instanceof check skips any null entries in the keys array, and every item is
        // disposed even if an earlier one throws.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Each failure is reported to RxPlugins.onError. With one failure,
                    // ExceptionHelper.wrapOrThrow rethrows or wraps it; with two or more, a
                    // CompositeException is thrown.
                    RxPlugins.onError(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
