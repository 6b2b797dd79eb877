/*
 * Keeps a stored, ordered list of the session's activities and reacts to lifecycle events.
 * onActivityStarted opens a session when the list is empty, appends a new activity, or refreshes
 * the current one; endActivity then adds the time spent to the last entry. Resume and pause events
 * are handled on the computation thread, and the flag published on resume or pause feeds the
 * subscribers that cancel or schedule session-end work.
 */
package session

import android.content.Context
import app.internal.core.RegistryList
import app.internal.core.runOnComputation
import app.logging.GlobalLogger
import app.state.StateSubject
import event.EventSender
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.messaging.SessionStartEvent
import ir.dorravo.session.SessionActivity
import ir.dorravo.session.SessionException
import ir.dorravo.sessionflow.ActivityResumeTracker
import ir.dorravo.sessionflow.NotFunction
import ir.dorravo.sessionflow.SessionDurationErrorHandler
import ir.dorravo.sessionflow.SessionDurationUpdater
import ir.dorravo.sessionflow.SessionEndWorkCanceller
import ir.dorravo.sessionflow.SessionEndWorkScheduler
import ir.dorravo.sessionflow.SessionResumeErrorHandler
import ir.dorravo.sessionflow.SessionResumeHandler
import ir.dorravo.sessionflow.UnboxBooleanFunction
import ir.dorravo.store.DeliveryType
import java.util.concurrent.TimeUnit
import manifest.utils.RandomIds
import manifest.utils.Time
import manifest.utils.TimeFactory
import manifest.utils.elapsedSince
import reactive.ActivityObservable

class SessionTracker(
    private val eventCourier: EventSender,
    val serverConfig: ServerConfig,
    private val appLifecycleListener: ActivityResumeTracker,
    val sessionIdProvider: SessionIdProvider,
    val context: Context,
    val lastSessionHolder: SessionEndTracker,
    metrixStorage: MetrixStorage
) {
    /**
     * The last entry is the current activity; an empty list means no session is open.
     */
    internal val userSessionFlow: RegistryList<SessionActivity> =
        metrixStorage.storedList(
            "user_session_flow",
            SessionActivity::class.java
        )
    private val firstSessionStorage = metrixStorage.storedBoolean(
        "is_first_session",
        true
    )
    /**
     * Stored, true by default; gates the session-start event.
     */
    internal var firstSession by firstSessionStorage
    internal val firstSessionSubject = StateSubject<Boolean>()
    private val activityPauseTimeStorage =
        metrixStorage.storedObject(
            "activity_pause_time",
            Time(0, TimeUnit.MILLISECONDS),
            Time::class.java
        )
    private var activityPauseTime: Time by activityPauseTimeStorage

    /**
     * Each tracker built adds its own subscriptions to the listener here.
     */
    init {
        // The handlers run on the computation thread; true is published after a resume, false
        // after a pause.
        appLifecycleListener.activityResumed.handle(SessionResumeHandler(this), SessionResumeErrorHandler(this))
        appLifecycleListener.lifecycle.pausedActivities()
            .handle(SessionDurationUpdater(this), SessionDurationErrorHandler(this))
        // A flag reaches SessionEndWorkCanceller only through the UnboxBooleanFunction filter and
        // SessionEndWorkScheduler only through NotFunction.
        firstSessionSubject.filter(UnboxBooleanFunction).subscribe(SessionEndWorkCanceller(this))
        firstSessionSubject.filter(NotFunction).subscribe(SessionEndWorkScheduler(this))
    }

    /**
     * An Exception thrown by onNext goes to onError; throwables that are not Exceptions are not
     * caught.
     */
    private fun <T> ActivityObservable<T>.handle(onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe { value ->
            runOnComputation {
                try {
                    onNext(value)
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }

    /**
     * Resume and pause both store the current time; only the published flag differs, false here
     * and true on pause.
     */
    fun recordActivityResume() {
        activityPauseTime = TimeFactory.now()
        firstSessionSubject.publish(false)
    }

    fun recordActivityPause() {
        activityPauseTime = TimeFactory.now()
        firstSessionSubject.publish(true)
    }

    /**
     * Duration starts at zero and grows only in endActivity.
     */
    internal fun addActivity(activityName: String) {
        val activity = SessionActivity(
            activityName,
            TimeFactory.now(),
            TimeFactory.now(),
            0L
        )
        userSessionFlow.add(activity)
        GlobalLogger.trace("Session", "Added a new activity to session", "Session" to userSessionFlow)
    }

    /**
     * @throws SessionException
     */
    fun endActivity(activityName: String) {
        // Only the last entry can be ended; otherwise SessionException is thrown and nothing
        // changes.
        if (userSessionFlow.isNullOrEmpty()) {
            throw SessionException(
                "SessionFlow is empty",
                "Activity Name" to activityName
            )
        } else if (userSessionFlow.last().name != activityName) {
            // Last seen activity in session is not the same as activityName
            throw SessionException(
                "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to userSessionFlow.last().name
            )
        } else {
            // Example: lastSeenTime 1,000 ms and now 6,500 ms add 5,500 ms, so repeated end calls
            // accumulate.
            userSessionFlow.last().duration +=
                TimeFactory.now()
                    .elapsedSince(userSessionFlow.last().lastSeenTime).toMillis()
        }
        // Reached only on success, after the last entry was changed in place.
        userSessionFlow.reset()
    }

    internal fun onActivityStarted(activityName: String) {
        if (userSessionFlow.isEmpty()) { // New Session
            addActivity(activityName)
            with(sessionIdProvider) {
                // Gates id generation: the stored number starts at -1, so the first session
                // becomes number 0.
                if (isNewSession) {
                    sessionId = RandomIds.randomString(16)
                    sessionNumber += 1
                    isNewSession = false
                }
            }
            // The flag is cleared just below, so later new sessions skip the start event.
            if (firstSession) {
                // Id and number are read from eventCourier's own sessionIdProvider.
                eventCourier.postOffice.submit(
                    SessionStartEvent(
                        id = RandomIds.randomString(),
                        sessionId = eventCourier.sessionIdProvider.sessionId,
                        sessionNum = eventCourier.sessionIdProvider.sessionNumber,
                        time = TimeFactory.now(),
                        sendPriority = DeliveryType.IMMEDIATE,
                        connectionType = eventCourier.networkInfoHelper.getNetworkInfo().connectionType
                    )
                )
            }
            firstSession = false
        } else if (userSessionFlow.last().name != activityName) {
            addActivity(activityName)
        } else { // If activityName == lastActivityName
            // Same activity again: its lastSeenTime moves to now, so endActivity measures from
            // here.
            with(userSessionFlow.last()) {
                lastSeenTime = TimeFactory.now()
            }
            userSessionFlow.reset()
        }
    }
}
