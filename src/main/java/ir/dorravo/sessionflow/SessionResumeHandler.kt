/*
 * Callback that starts the given activity in the session flow, logs the latest flow entry, then
 * calls recordActivityPause.
 */
package ir.dorravo.sessionflow

import app.logging.GlobalLogger
import session.SessionTracker

class SessionResumeHandler(val sessionFlow: SessionTracker) : (String) -> Unit {
    override fun invoke(activity: String) {
        sessionFlow.onActivityStarted(activity)
        // Logged after onActivityStarted so last() shows the entry just updated.
        GlobalLogger.info(
            "Session",
            "SessionFlow was updated due to activity resume",
            Pair("Session Id", sessionFlow.sessionIdProvider.sessionId),
            Pair("Session Number", sessionFlow.sessionIdProvider.sessionNumber),
            Pair("Last Activity", sessionFlow.userSessionFlow.last())
        )
        sessionFlow.recordActivityPause()
    }
}
