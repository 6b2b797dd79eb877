/*
 * Error callback that logs a failed duration update with the session id and number, then calls
 * recordActivityResume on the tracker.
 */
package ir.dorravo.sessionflow

import ir.dorravo.session.SessionException
import app.logging.GlobalLogger
import session.SessionTracker

class SessionDurationErrorHandler(val sessionFlow: SessionTracker) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // When the throwable is a SessionException, its data pairs are spread into the log fields;
        // otherwise none are added.
        GlobalLogger.errorWithThrowable(
            "Session",
            "Error trying to update activity duration in sessionFlow",
            throwable,
            Pair("Session Id", sessionFlow.sessionIdProvider.sessionId),
            Pair("Session Number", sessionFlow.sessionIdProvider.sessionNumber),
            *(throwable as? SessionException)?.data ?: emptyArray()
        )
        sessionFlow.recordActivityResume()
    }
}
