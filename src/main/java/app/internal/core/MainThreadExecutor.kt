/*
 * Runs each command by posting it to the Android main looper, and reports any thrown error under
 * this executor's name instead of letting it propagate.
 */
package app.internal.core

import android.os.Handler
import android.os.Looper
import ir.dorravo.internal.UnhandledErrorReporter

internal class MainThreadExecutor: NamedScheduledExecutor("ui thread") {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            try {
                command.run()
            }
            catch (e: Throwable) {
                UnhandledErrorReporter.report(name, e)
            }
        }
    }
}
