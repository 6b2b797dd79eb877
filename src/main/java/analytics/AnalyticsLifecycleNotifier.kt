/*
 * Forwards activity and fragment resume and pause events to relays on the given
 * AppLifecycleListener, with a trace log for each. When an activity is created, the same object
 * registers itself as a recursive fragment callback on that activity's support fragment manager.
 * Fragment events then come back through onFragmentResumed and onFragmentPaused. Fragments that
 * are hidden, have no ViewGroup view, have no activity, or sit directly in a ViewPager are dropped
 * before the relays. Every non-empty callback catches Throwable and logs it wrapped, so failures
 * never escape to the framework caller.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import co.brimevio.plus.analytics.AppLifecycleListener
import co.brimevio.plus.utils.BrimevioUnhandledException

import logging.DefaultLogger

/**
 * One instance serves as both the application-wide activity callback and the fragment callback for
 * every AppCompatActivity it sees. It holds no state besides the listener.
 */
internal class AnalyticsLifecycleNotifier(val appLifecycleListener: AppLifecycleListener):
    Application.ActivityLifecycleCallbacks, FragmentManager.FragmentLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            DefaultLogger.traceWithTags("Analytics", LOG_TAG,
                "Activity ${activity.javaClass.simpleName} was created.")

            // The fragment manager is only reachable on AppCompatActivity, so fragments of other activities are
            // never tracked. Their own resume and pause still are.
            if (activity !is AppCompatActivity) {
                DefaultLogger.warnWithTags("Analytics", LOG_TAG,
                    "Activity ${activity.javaClass.simpleName} is not an AppCompatActivity. Lifecycle of fragments" +
                            " in this activity will be ignored.")
                return
            }

            try {
                // Removing first means that a repeated create on a manager that already holds this
                // callback does not register it twice, which could otherwise report each fragment
                // event twice.
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                // true makes the callback recursive, so fragments inside child fragment managers
                // are reported as well.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
            } catch (e: Exception) {
                // A failure here only loses fragment tracking for this activity; its own resume
                // and pause are still forwarded.
                DefaultLogger.errorWithTags("Analytics", LOG_TAG,
                    "Error trying to register fragment callbacks for activity",
                    "Activity" to activity.javaClass.simpleName
                )
            }
        } catch (e: Throwable) {
            // Catching Throwable rather than Exception keeps even errors inside this callback
            // instead of surfacing on the main thread.
            DefaultLogger.error("Unhandled error occurred in Brimevio Main Thread", BrimevioUnhandledException(e))
        }
    }

    /**
     * Start, stop, save-state and destroy produce nothing; only resume and pause reach the
     * listener.
     */
    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        try {
            DefaultLogger.traceWithTags("Analytics", LOG_TAG,
                "Activity ${activity.javaClass.simpleName} was resumed.")
            appLifecycleListener.activityResumeRelay.accept(activity)
        } catch (e: Throwable) {
            DefaultLogger.error("Unhandled error occurred in Brimevio Main Thread", BrimevioUnhandledException(e))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            DefaultLogger.traceWithTags("Analytics", LOG_TAG,
                "Activity ${activity.javaClass.simpleName} was paused.")
            // Mirrors onActivityResumed but feeds the pause relay with the same activity object,
            // so consumers can pair the two.
            appLifecycleListener.activityPauseRelay.accept(activity)
        } catch (e: Throwable) {
            DefaultLogger.error("Unhandled error occurred in Brimevio Main Thread", BrimevioUnhandledException(e))
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        try {
            DefaultLogger.traceWithTags("Analytics", LOG_TAG,
                "Fragment ${f::class.java.canonicalName} resumed.")

            // Must run before the cast below. A false result guarantees view is a non-null
            // ViewGroup.
            if (shouldSkipFragment(f)) return

            // Only the immediate parent is checked, so a fragment whose view sits deeper inside a
            // ViewPager page still reaches the relay.
            if ((f.view as ViewGroup).parent is ViewPager) {
                // Skip fragments placed directly inside a ViewPager
                return
            }

            appLifecycleListener.fragmentResumeRelay.accept(f)
        } catch (e: Throwable) {
            DefaultLogger.error("Unhandled error occurred in Brimevio Main Thread", BrimevioUnhandledException(e))
        }
    }

    /**
     * Applies the same filters as onFragmentResumed, so a fragment reported on resume is also
     * reported on pause unless its hidden state, view or activity changed in between.
     */
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        try {
            DefaultLogger.traceWithTags("Analytics", LOG_TAG,
                "Fragment ${f::class.java.canonicalName} paused.")

            if (shouldSkipFragment(f)) return

            if ((f.view as ViewGroup).parent is ViewPager) {
                // Skip fragments placed directly inside a ViewPager
                return
            }

            appLifecycleListener.fragmentPauseRelay.accept(f)
        } catch (e: Throwable) {
            DefaultLogger.error("Unhandled error occurred in Brimevio Main Thread", BrimevioUnhandledException(e))
        }
    }

    /**
     * Whether the fragment is ignored for lifecycle tracking.
     */
    fun shouldSkipFragment(fragment: Fragment): Boolean {
        // Callers rely on a false result to cast view to ViewGroup without checking it again.
        return fragment.isHidden ||
                fragment.view == null ||
                fragment.view !is ViewGroup ||
                fragment.activity == null
    }

    companion object {
        /**
         * Second tag in the tagged log calls, next to "Analytics"; the untagged error calls do not
         * use it.
         */
        private const val LOG_TAG = "LifeCycleNotifier"
    }
}
