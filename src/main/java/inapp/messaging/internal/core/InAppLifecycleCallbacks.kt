package inapp.messaging.internal.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Fires the foreground trigger when the app opens (its first activity starts) and tells the
 * presenter which activity is resumed.
 */
class InAppLifecycleCallbacks(private val triggerManager: TriggerManager, private val presenter: PiamPresenter) :
        Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) triggerManager.foregroundTrigger.fire(null)
    }

    override fun onActivityResumed(activity: Activity) = presenter.onResumed(activity)

    override fun onActivityPaused(activity: Activity) = presenter.onPaused(activity)

    override fun onActivityStopped(activity: Activity) {
        started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
