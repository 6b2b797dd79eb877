/*
 * Counts resumed activities and republishes resume and pause callbacks as activity class names,
 * once register has been called. AppState reads resumedCount to decide whether the app is in the
 * foreground.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import reactive.ChangeSubject
import reactive.ActivityObservable

/**
 * The app's activity callbacks as streams of activity class names.
 */
class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
    private val resumed = ChangeSubject<String>()
    private val paused = ChangeSubject<String>()

    /**
     * Resumes minus pauses; above zero means an activity is in front. Only the activity callbacks
     * change it.
     */
    @Volatile
    var resumedCount = 0
        private set

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun resumedActivities(): ActivityObservable<String> = resumed

    fun pausedActivities(): ActivityObservable<String> = paused

    override fun onActivityResumed(activity: Activity) {
        // Counted before publishing, so subscribers already see the new count.
        resumedCount++
        resumed.publish(activity.javaClass.simpleName)
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
        paused.publish(activity.javaClass.simpleName)
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
