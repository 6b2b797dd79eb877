/*
 * Completion listener that reacts only to a task that finished with a failure, meaning neither
 * successful nor canceled. For such a task it posts a FailureNotifier to its executor, but only
 * while a callback is still set.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListener<TResult> implements CompletionListener<TResult> {
  private final Object lock = new Object();
  private final Executor executor;

  @GuardedBy("mLock")
  @Nullable
  private FailureCallback listener;

  public FailureListener(Executor executor, FailureCallback listener) {
    this.executor = executor;
    this.listener = listener;
  }

  /**
   * These static accessors give other classes in the package the callback and the lock object.
   */
  static FailureCallback getListener(FailureListener failureListener) {
    return failureListener.listener;
  }

  static Object getLock(FailureListener failureListener) {
    return failureListener.lock;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    if (task.isSuccessful() || task.isCanceled()) {
      // no-op
      return;
    }

    // The null check runs under the lock, but the callback can still change before the posted
    // notifier runs.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new FailureNotifier(this, task));
  }
}
