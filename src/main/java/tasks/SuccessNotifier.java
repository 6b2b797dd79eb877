/*
 * Runnable that hands a task's result to its SuccessListener's callback. It does nothing if the
 * callback is null by the time it runs.
 */
package tasks;

final class SuccessNotifier implements Runnable {
  final SuccessListener owner;
  final Task task;

    SuccessNotifier(SuccessListener successListener, Task task) {
        this.owner =successListener;
       this.task=task;
    }
    @Override
    public final void run() {
        // The check and the call both run under the listener's lock, so the callback is read once
        // it is certain to be non-null.
        synchronized (SuccessListener.getLock(this.owner)) {
            if (SuccessListener.getListener(this.owner) != null) {
                SuccessListener.getListener(this.owner).onSuccess(this.task.getResult());
            }
        }
    }
}
