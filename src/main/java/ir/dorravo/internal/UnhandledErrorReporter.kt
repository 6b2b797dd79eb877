package ir.dorravo.internal

import app.internal.core.ServerConfigProvider
import app.logging.GlobalLogger

/**
 * Reports an error that escaped a task run on one of the SDK's threads.
 */
object UnhandledErrorReporter {
    @JvmStatic
    fun report(threadName: String, throwable: Throwable) {
        GlobalLogger.errorWithThrowable("Utils", "Unhandled error in $threadName", throwable)
        try {
            ServerConfigProvider.getServerConfig().reportCrash(threadName, throwable)
        } catch (e: Exception) {
            GlobalLogger.warnWithThrowable("Utils", "Crash report not sent", e)
        }
    }
}
