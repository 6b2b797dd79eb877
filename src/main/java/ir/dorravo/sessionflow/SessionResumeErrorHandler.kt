/*
 * Error callback that logs a failed session-flow update on resume with the session id and number,
 * then calls recordActivityPause on the tracker.
 */
package ir.dorravo.sessionflow

import app.logging.GlobalLogger
import session.SessionTracker

class SessionResumeErrorHandler(val sessionFlow: SessionTracker) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        GlobalLogger.errorWithThrowable(
            "Session",
            "Error trying to update session flow on activity resume",
            throwable,
            Pair("Session Id", sessionFlow.sessionIdProvider.sessionId),
            Pair("Session Number", sessionFlow.sessionIdProvider.sessionNumber)
        )
        sessionFlow.recordActivityPause()
    }
}
