/*
 * Schedules a one-time session-end detector task after the server-configured delay in
 * milliseconds, tagged with the current session number. The Boolean argument is ignored.
 */
package ir.dorravo.sessionflow

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.session.SessionEndDetectorTask
import session.SessionTracker
import java.util.concurrent.TimeUnit

class SessionEndWorkScheduler(val sessionFlow: SessionTracker) : (Boolean) -> Unit {
    override fun invoke(_boolean: Boolean) {
        val taskRequest = OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector").addTag("metrix").addTag("SessionNumber: ${sessionFlow.sessionIdProvider.sessionNumber}")
            .setInitialDelay(sessionFlow.serverConfig.config().sessionConfig().sessionEndDelay(), TimeUnit.MILLISECONDS)
            .build()
        // REPLACE under the shared unique name means each call discards any pending detector and
        // restarts the delay. The canceller relies on this same name.
        WorkManager.getInstance(sessionFlow.context).beginUniqueWork(
            "metrix_session_end_detector",
            ExistingWorkPolicy.REPLACE,
            taskRequest
        )
            .enqueue()
    }
}
