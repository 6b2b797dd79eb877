package ir.dorravo.session

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.di.MetrixComponent
import app.internal.core.ComponentRegistry
import app.internal.core.runOnComputation
import event.EventSenderProvider
import lifecycle.AppState
import manifest.utils.TimeFactory
import session.SessionIdProviderHolder
import session.SessionTracker

/**
 * Runs when no activity was resumed for the session end delay: sends the session stop event and
 * starts a fresh session flow.
 */
class SessionEndDetectorTask(context: Context, params: WorkerParameters) : Worker(context, params) {
    internal lateinit var sessionTracker: SessionTracker
    lateinit var appState: AppState

    override fun doWork(): Result {
        val metrix = ComponentRegistry.getComponent(MetrixComponent::class.java) ?: return Result.failure()
        metrix.injectSessionEndDetector(this)
        if (appState.isInForeground()) return Result.success()
        // On the computation thread, after the session handlers' work queued before it.
        runOnComputation {
            val flow = sessionTracker.userSessionFlow.toList()
            val stopTime = flow.lastOrNull()?.lastSeenTime ?: TimeFactory.now()
            EventSenderProvider.eventSender.sendSessionStop(flow, stopTime)
            sessionTracker.lastSessionHolder.lastSessionEndTime = TimeFactory.now()
            sessionTracker.userSessionFlow.clear()
            sessionTracker.firstSession = true
            SessionIdProviderHolder.provider?.isNewSession = true
        }
        return Result.success()
    }
}
