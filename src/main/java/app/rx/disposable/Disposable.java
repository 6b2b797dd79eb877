package app.rx.disposable;

/**
 * A releasable resource; CompositeDisposable disposes these as a group.
 */
public interface Disposable {
    /**
     * Disposes the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     *
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
