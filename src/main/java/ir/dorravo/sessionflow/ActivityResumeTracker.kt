/*
 * Records resumed activity names in order, skipping consecutive repeats, and notifies the server
 * config on each recorded resume.
 */
package ir.dorravo.sessionflow

import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.utils.common.rx.subscribe
import lifecycle.ActivityLifecycle
import reactive.ActivityObservable

class ActivityResumeTracker(
    val lifecycle: ActivityLifecycle,
    val serverConfig: ServerConfig
) {
    var activities: MutableList<String> = mutableListOf()

    /**
     * Resumes of A, A, B record A then B and notify twice. The isEmpty check short-circuits before
     * isLastActivity reads last().
     */
    init {
        // Only record an activity when it differs from the most recently recorded one
        activityResumed.filter { activities.isEmpty() || !isLastActivity(it) }.subscribe {
            activities.add(it)
            serverConfig.onActivityResumed()
        }
    }

    fun isLastActivity(activity: String): Boolean {
        // last() throws on an empty list, so callers must check for emptiness first.
        return activities.last() == activity
    }

    val activityResumed: ActivityObservable<String>
        get() = lifecycle.resumedActivities()
}
