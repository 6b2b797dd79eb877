package ir.dorravo.internal

import app.logging.GlobalLogger

/**
 * Reports an error that escaped a task run on one of the SDK's threads.
 */
object a_2 {
    @JvmStatic
    fun b(threadName: String, throwable: Throwable) {
        GlobalLogger.errorWithThrowable("Utils", "Unhandled error in $threadName", throwable)
    }
}
