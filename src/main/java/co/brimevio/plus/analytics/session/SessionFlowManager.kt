package co.brimevio.plus.analytics.session

import app.util.AppInfoProvider
import app.util.RandomUtils
import app.util.TimeSource
import brimevio.StorageHelper
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.analytics.AppLifecycleListener
import co.brimevio.plus.analytics.messages.upstream.SessionInfoMessage
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.rx.subscribeSafely
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ui.click.ClickThrottle

/**
 * The session flow. A session starts with the first activity resumed when none is open and lists
 * the activities resumed in it, each with the fragments resumed in it and how long each was shown.
 * When no activity resumes within the config's session_end_threshold (ms) of the last pause, the
 * session ends and goes upstream as a SessionInfoMessage; one left open when the process ended is
 * sent when the engine starts again.
 */
internal class SessionFlowManager(
        clickThrottle: ClickThrottle,
        private val postOffice: PostOffice,
        private val config: BrimevioConfig,
        lifecycle: BrimevioLifecycle,
        taskScheduler: TaskScheduler,
        private val appLifecycle: AppLifecycleListener,
        private val store: StorageHelper,
        private val appInfo: AppInfoProvider,
        storage: BrimevioStorage
) {
    private var endTimer: Disposable? = null

    fun start() {
        TaskRunner.runOnCpuThread { if (store.flow.isNotEmpty()) endSession() }
        onCpu(appLifecycle.activityResumeRelay.map { it.javaClass.simpleName to TimeSource.currentMillis() },
                ::onActivityResumed)
        onCpu(appLifecycle.activityPauseRelay.map { it.javaClass.simpleName to TimeSource.currentMillis() },
                ::onActivityPaused)
        onCpu(appLifecycle.fragmentResumeRelay.map { it.javaClass.simpleName to TimeSource.currentMillis() }) {
            fragments()?.add(screen(it.first, it.second))
            store.flow.reset()
        }
        onCpu(appLifecycle.fragmentPauseRelay.map { it.javaClass.simpleName to TimeSource.currentMillis() }) {
            fragments()?.let { fragments -> close(fragments, it.first, it.second) }
            store.flow.reset()
        }
    }

    private fun onCpu(events: Observable<Pair<String, Long>>, handler: (Pair<String, Long>) -> Unit) =
            events.observeOn(TaskRunner.cpuThread()).subscribeSafely("Analytics", "Session") { handler(it) }

    private fun onActivityResumed(activity: Pair<String, Long>) {
        endTimer?.dispose()
        if (store.sessionId.get().isEmpty()) store.sessionId.set(RandomUtils.randomString(16))
        store.flow.add(screen(activity.first, activity.second).apply { put("fragments", mutableListOf<Map<*, *>>()) })
    }

    private fun onActivityPaused(activity: Pair<String, Long>) {
        close(store.flow, activity.first, activity.second)
        store.flow.reset()
        endTimer?.dispose()
        endTimer = Completable.timer(config.getLong("session_end_threshold", DEFAULT_END_THRESHOLD),
                TimeUnit.MILLISECONDS, TaskRunner.cpuThread()).subscribe(::endSession)
    }

    private fun screen(name: String, start: Long): MutableMap<String, Any?> =
            mutableMapOf("name" to name, "start" to start, "duration" to 0L)

    @Suppress("UNCHECKED_CAST")
    private fun fragments(): MutableList<Map<*, *>>? =
            store.flow.lastOrNull()?.let { (it as MutableMap<String, Any?>)["fragments"] as? MutableList<Map<*, *>> }

    /** Sets the time shown of the last screen of that name that is still open. */
    @Suppress("UNCHECKED_CAST")
    private fun close(screens: List<Map<*, *>>, name: String, time: Long) {
        val open = screens.lastOrNull { it["name"] == name && (it["duration"] as Number).toLong() == 0L }
                as MutableMap<String, Any?>? ?: return
        open["duration"] = time - (open["start"] as Number).toLong()
    }

    private fun endSession() {
        if (store.flow.isNotEmpty()) {
            postOffice.sendMessage(SessionInfoMessage(store.sessionId.get(), store.flow.toList(),
                    appInfo.getVersionName()), SendPriority.SOON)
        }
        store.sessionId.set("")
        store.flow.clear()
    }

    companion object {
        const val DEFAULT_END_THRESHOLD = 30_000L
    }
}
