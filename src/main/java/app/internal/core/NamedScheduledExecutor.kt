/*
 * A scheduled thread pool that reports each task failure under its own name. Tasks passed to
 * submit or schedule are wrapped in Futures that capture their exceptions, so afterExecute unwraps
 * a finished Future to recover the cause or the cancellation.
 */
package app.internal.core

import ir.dorravo.internal.UnhandledErrorReporter
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import manifest.utils.Time

internal open class NamedScheduledExecutor(val name: String, size: Int = 1): ScheduledThreadPoolExecutor(size) {
    public override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        var t = throwable

        if (t == null && runnable is Future<*>) {
            try {
                // The isDone check keeps get() from blocking, and the ExecutionException is
                // unwrapped so the task's own exception is reported.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (e: CancellationException) {
                t = e
            } catch (e: ExecutionException) {
                t = e.cause
            } catch (e: InterruptedException) {
                // Ignore/reset
                Thread.currentThread().interrupt()
            }

        }
        t?.let { UnhandledErrorReporter.report(name, it) }
    }

    fun scheduleDelayed(delay: Time, f: () -> Unit) {
        super.schedule(
            Runnable { f() },
            delay.toMillis(),
            TimeUnit.MILLISECONDS
        )
    }
}
