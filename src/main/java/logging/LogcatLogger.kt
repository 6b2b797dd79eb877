package logging

import android.util.Log
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.log.Plogger

class LogcatLogger(
    private val logTag: String,
    private val minLevel: LogLevel?,
    private val includeData: Boolean,
    private val useFullTags: Boolean) : LogTarget() {

    override val name = "LOGCAT"

    /**
     * With useFullTags, logTag "App" and tags [a, b] give "App a , b". Anything past 23 characters
     * is cut.
     */
    override fun log(logItem: Plogger.LogItem?) {

        // Return if there is no log item
        if (logItem == null) return

        // Return if there isn't any minimum level for logging
        if (minLevel == null) return

        // Determine logcat level for the log, if logCatLevel was specified
        // for the logItem, use that, if not, use logItem's level
        val logCatLevel = logItem.logCatLevel ?: logItem.level

        // Skip printing item if its level is smaller than our defined min level
        if (minLevel > logCatLevel) return

        // Determine logcat tag for the log, if we should use full tags, concat tags with logTag prefix
        val tag =
            if (useFullTags) logTag + " " + logItem.tags.joinToString(" , ") else logTag

        // Truncate size to 23 chars since logcat limits it
        val tagTrimmed = if (tag.length > 23) tag.substring(0, 23) else tag

        // Determine logcat message for the log
        val logMessage = logItem.message ?: ""
        // Data follows after two spaces; a null logData is appended as the text "null".
        val finalLogMessage = if (includeData) {
            logMessage + "  " + logItem.logData
        } else logMessage

        val throwable = logItem.throwable

        when (throwable) {
            // Log with or without error
            null -> {
                // Levels not listed below print nothing.
                when (logCatLevel) {
                    LogLevel.TRACE -> Log.v(tagTrimmed, finalLogMessage)
                    LogLevel.DEBUG -> Log.d(tagTrimmed, finalLogMessage)
                    LogLevel.INFO -> Log.i(tagTrimmed, finalLogMessage)
                    LogLevel.WARN -> Log.w(tagTrimmed, finalLogMessage)
                    LogLevel.ERROR -> Log.e(tagTrimmed, finalLogMessage)
                    LogLevel.WTF -> Log.wtf(tagTrimmed, finalLogMessage)
                    else -> {}
                }
            }
            else -> { // Log with error
                // Same level mapping as above, with the throwable's stack trace attached.
                when (logCatLevel) {
                    LogLevel.TRACE -> Log.v(tagTrimmed, finalLogMessage, throwable)
                    LogLevel.DEBUG -> Log.d(tagTrimmed, finalLogMessage, throwable)
                    LogLevel.INFO -> Log.i(tagTrimmed, finalLogMessage, throwable)
                    LogLevel.WARN -> Log.w(tagTrimmed, finalLogMessage, throwable)
                    LogLevel.ERROR -> Log.e(tagTrimmed, finalLogMessage, throwable)
                    LogLevel.WTF -> if (finalLogMessage == null) {
                        Log.wtf(tagTrimmed, throwable)
                    } else {
                        Log.wtf(tagTrimmed, finalLogMessage, throwable)
                    }
                    else -> {}
                }
            }
        }
    }

}
