/*
 * Turns a log entry into one logcat line and writes it at the Android level that matches the
 * entry's level, passing the entry's throwable along.
 */
package handler

import android.util.Log
import app.logging.Logger
import ir.dorravo.internal.log.LogLevel

/**
 * Writes log entries to logcat under the "Metrix" tag; added by Metrix.enableLogging(true).
 */
class LogcatHandler : LogHandler {
    override fun onLog(entry: Logger.LogEntry) {
        // Tags are comma-joined and data is appended only when present: tags [A, B], message m and
        // no data give "A, B: m".
        val text = "${entry.tags.joinToString()}: ${entry.message}" +
                if (entry.logData.isEmpty()) "" else " ${entry.logData}"
        when (entry.level) {
            LogLevel.TRACE -> Log.v("Metrix", text, entry.throwable)
            LogLevel.DEBUG -> Log.d("Metrix", text, entry.throwable)
            LogLevel.INFO -> Log.i("Metrix", text, entry.throwable)
            LogLevel.WARN -> Log.w("Metrix", text, entry.throwable)
            LogLevel.ERROR -> Log.e("Metrix", text, entry.throwable)
            LogLevel.WTF -> Log.wtf("Metrix", text, entry.throwable)
        }
    }
}
