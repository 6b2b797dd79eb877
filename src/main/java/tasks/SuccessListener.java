/*
 * Completion listener that, for a successful task, posts a SuccessNotifier to its executor while a
 * callback is still set. The static accessors give the notifier the callback and the lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListener<TResult> implements CompletionListener<TResult> {
  private final Object lock = new Object();
  private final Executor executor;

  @GuardedBy("mLock")
  @Nullable
  private SuccessCallback<? super TResult> listener;

  public SuccessListener(Executor executor, SuccessCallback<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  static SuccessCallback getListener(SuccessListener successListener) {
    return successListener.listener;
  }

  static Object getLock(SuccessListener successListener) {
    return successListener.lock;
  }

  @Override
  public final void onComplete(Task<TResult> task) {
    // Failed and canceled tasks both return here without posting anything.
    if (!task.isSuccessful()) {
      // no-op
      return;
    }

    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    // The result is delivered through the executor rather than on the thread that completed the
    // task.
    executor.execute(
        new SuccessNotifier(this,task));
  }
}
