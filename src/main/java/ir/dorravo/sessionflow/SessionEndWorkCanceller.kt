/*
 * Cancels the session-end detector unique work, ignoring the Boolean argument. The name must match
 * the one the scheduler uses.
 */
package ir.dorravo.sessionflow

import androidx.work.WorkManager
import session.SessionTracker

class SessionEndWorkCanceller(val sessionFlow: SessionTracker) : (Boolean) -> Unit {
    override fun invoke(isWorkStarted: Boolean) {
        WorkManager.getInstance(sessionFlow.context).cancelUniqueWork("metrix_session_end_detector")
    }
}
