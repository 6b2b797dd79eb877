/*
 * Receives log entries through onLog, one entry per call.
 */
package handler

import app.logging.Logger

interface LogHandler {
    fun onLog(entry: Logger.LogEntry)
}
