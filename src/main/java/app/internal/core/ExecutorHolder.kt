/*
 * Holds the shared executors: one computation thread, two io threads, and the main thread.
 */
package app.internal.core

internal object ExecutorHolder {
    val computationExecutor = NamedScheduledExecutor("computation thread", 1)
    val ioExecutor = NamedScheduledExecutor("io thread", 2)
    val mainExecutor = MainThreadExecutor()
}
