/*
 * Wraps a downstream Observer so that onNext, onError and onComplete calls made from several
 * threads reach it one at a time. A thread that finds no emission in progress sets emitting under
 * the lock and delivers directly. Other threads add their signal to a queue as a NotificationLite
 * entry and return, and the emitting thread empties that queue in drainLoop. terminated lets only
 * the first terminal signal through, and an error arriving after it goes to RxJavaPlugins.onError.
 * dispose and isDisposed forward to upstream, so onSubscribe has to come first.
 */
package rx.serialized;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    final boolean delayError;

    Disposable upstream;

    /**
     * Guarded by the lock on this; true while one thread owns delivery to downstream.
     */
    boolean emitting;

    /**
     * Created lazily with a capacity hint of 4; drainLoop takes it and sets the field to null.
     */
    AppendOnlyLinkedArrayList<Object> queue;

    /**
     * Volatile so the check before the lock can skip synchronizing once terminated; it is checked
     * again inside the lock because another thread may set it in between.
     */
    volatile boolean terminated;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> actual, boolean delayError) {
        this.downstream = actual;
        this.delayError = delayError;
    }

    @Override
    public void onComplete() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            // No drain follows, because nothing may be delivered after a terminal signal.
            terminated = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.validate rejects a second subscription, so downstream sees onSubscribe
        // once.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        // A null item is turned into an error after disposing upstream.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        downstream.onNext(t);

        // Delivers anything other threads queued while this thread was inside downstream.onNext.
        drainLoop();
    }

    // delivers queued notifications until the queue is empty or a terminal one was delivered
    void drainLoop() {

        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                // Detaching the queue under the lock lets new signals go into a fresh queue while
                // this batch is delivered outside the lock.
                queue = null;
            }

            // accept returns true after delivering a terminal notification; emitting stays true
            // then, so no later signal is delivered.
            if (q.accept(downstream)) {
                return;
            }
        }

    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void onError(Throwable t) {
        if (terminated) {
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;

        synchronized (this) {
            if (terminated) {
                reportError = true;
            } else {
                if (emitting) {
                    terminated = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object err = NotificationLite.error(t);
                    // With delayError the error waits behind queued items; otherwise setFirst puts
                    // it in the first slot, so accept reaches it first and stops.
                    if (delayError) {
                        q.add(err);
                    } else {
                        q.setFirst(err);
                    }
                    return;
                }
                terminated = true;
                emitting = true;
                reportError = false;
            }
        }
        // reportError is true when another thread terminated between the unlocked check and the
        // lock.
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            downstream.onError(t);
        }
    }
}
