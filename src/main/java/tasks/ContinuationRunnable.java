/*
 * Runs the owner's continuation on a finished task and links the task it returns back to the
 * owner.
 */
package tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final ContinuationListener owner;
    final Task task;

    ContinuationRunnable(ContinuationListener owner, Task task) {
        this.owner =owner;

        this.task=task;
    }
    @Override
    public final void run() {
        Task then;
        try {
            // When the RuntimeExecutionException's cause is an Exception, that cause goes to
            // onFailure unwrapped; otherwise the wrapper itself is passed.
            then = ContinuationListener.getContinuation(this.owner).then(task.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.owner.onFailure((Exception) e.getCause());
                return;
            } else {
                this.owner.onFailure(e);
                return;
            }
        } catch (CancellationException e) {
            this.owner.onCanceled();
            return;
        } catch (Exception e) {
            this.owner.onFailure( e);
            return;
        }
        // A null result from the continuation is reported as a NullPointerException failure rather
        // than being thrown.
        if (then == null) {
            this.owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The owner registers as success, failure and cancel listener on the returned task, so
        // that task's outcome becomes the owner's outcome, delivered on TaskExecutors.DEFAULT.
        Executor executor = TaskExecutors.DEFAULT;
        then.addOnSuccessListener(executor, this.owner);
        then.addOnFailureListener(executor, this.owner);
        then.addOnCanceledListener(executor, this.owner);
    }
}
