package co.brimevio.plus.internal

import co.brimevio.plus.messages.upstream.UserAppCrashMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import logging.DefaultLogger

/**
 * The process's uncaught exception handler while the SDK runs: a crash is queued as a
 * UserAppCrashMessage (brimevio_related when the SDK's code is in its trace) and stored before the
 * previous handler (the app's crash screen) ends the process, so it is sent after the restart.
 */
class CrashReporter(
        private val postOffice: PostOffice,
        val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            val related = generateSequence(error) { it.cause }.any { e ->
                e.stackTrace.any { it.className.startsWith("co.brimevio.") || it.className.startsWith("brimevio.") }
            }
            postOffice.sendMessage(UserAppCrashMessage(related), SendPriority.IMMEDIATE)
            // The message is stored on the cpu thread, after what was queued there before.
            Completable.complete().observeOn(TaskRunner.cpuThread()).blockingAwait(2, TimeUnit.SECONDS)
        } catch (e: Throwable) {
            DefaultLogger.errorThrowableOnly("Crash", e)
        }
        previous?.uncaughtException(thread, error)
    }
}
