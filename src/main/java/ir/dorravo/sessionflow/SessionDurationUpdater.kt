/*
 * Callback that ends the current activity in the session flow using the next activity's name,
 * traces the last entry's name and duration, then calls recordActivityResume.
 */
package ir.dorravo.sessionflow

import app.logging.GlobalLogger
import session.SessionTracker

class SessionDurationUpdater(val sessionFlow: SessionTracker) : (String) -> Unit {
    override fun invoke(toActivity: String) {
        sessionFlow.endActivity(toActivity)
        // Logging runs after endActivity, so last() reads the entry as updated.
        GlobalLogger.trace(
            "Session",
            "Activity duration was updated in the sessionFlow",
            Pair("Session Id", sessionFlow.sessionIdProvider.sessionId),
            Pair("Session Number", sessionFlow.sessionIdProvider.sessionNumber),
            Pair("Activity", sessionFlow.userSessionFlow.last().name),
            Pair("Duration", sessionFlow.userSessionFlow.last().duration)
        )
        sessionFlow.recordActivityResume()
    }
}
