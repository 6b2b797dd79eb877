/*
 * Top-level shortcuts that hand work to the shared executors in ExecutorHolder; runDelayed
 * schedules its function on the single computation thread after the given delay.
 */
package app.internal.core

import manifest.utils.Time
import java.util.concurrent.ExecutorService

internal val computationExecutor: ExecutorService
    get() = ExecutorHolder.computationExecutor

internal val ioExecutor: ExecutorService
    get() = ExecutorHolder.ioExecutor

internal fun runOnComputation(f: () -> Unit) {
    computationExecutor.execute {
        f()
    }
}

internal fun runDelayed(delay: Time, f: () -> Unit) {
    ExecutorHolder.computationExecutor.scheduleDelayed(delay, f)
}
