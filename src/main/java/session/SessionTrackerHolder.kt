/*
 * Lazily builds the single SessionTracker on the first read of sessionTracker and caches it in
 * tracker. Along the way it creates, only if absent, the shared lifecycle listener, session id
 * provider and session end tracker in their own holders, so code reading those holders sees the
 * same instances the tracker uses. Later reads return the cached tracker without touching any
 * component.
 */
package session

import app.di.ComponentHolder
import event.EventSenderProvider
import ir.dorravo.sessionflow.ActivityResumeTracker

object SessionTrackerHolder {
    internal var tracker: SessionTracker? = null

    internal val sessionTracker: SessionTracker
        get() {
            // A tracker assigned to tracker directly makes this whole block skip.
            if (tracker == null) {
                val eventSender = EventSenderProvider.eventSender
                val serverConfig = ComponentHolder.metrixInternalComponent.serverConfig
                // An existing listener is reused, since SessionTracker subscribes to it in its
                // constructor.
                if (AppLifecycleHolder.listener == null) {
                    val activityLifecycle = ComponentHolder.lifecycleComponent.activityLifecycle
                    AppLifecycleHolder.listener = ActivityResumeTracker(
                        activityLifecycle,
                        ComponentHolder.metrixInternalComponent.serverConfig
                    )
                }
                val lifecycleListener =
                    requireNotNull(AppLifecycleHolder.listener)
                // Reusing an existing provider keeps its in-memory session id and isNewSession
                // flag shared with any other reader of SessionIdProviderHolder.
                if (SessionIdProviderHolder.provider == null) {
                    val metrixStorage = ComponentHolder.referrerComponent.metrixStorage
                    SessionIdProviderHolder.provider =
                        SessionIdProvider(metrixStorage)
                }
                val sessionIdProvider =
                    requireNotNull(SessionIdProviderHolder.provider)
                val context = ComponentHolder.referrerComponent.context
                if (SessionEndTrackerHolder.instance == null) {
                    val metrixStorage = ComponentHolder.referrerComponent.metrixStorage
                    SessionEndTrackerHolder.instance =
                        SessionEndTracker(metrixStorage)
                }
                val lastSessionHolder =
                    requireNotNull(SessionEndTrackerHolder.instance)
                val metrixStorage = ComponentHolder.referrerComponent.metrixStorage
                tracker = SessionTracker(
                    eventSender,
                    serverConfig,
                    lifecycleListener,
                    sessionIdProvider,
                    context,
                    lastSessionHolder,
                    metrixStorage = metrixStorage
                )
            }
            return requireNotNull(tracker)
        }
}
