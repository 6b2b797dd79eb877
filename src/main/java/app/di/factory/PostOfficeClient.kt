/*
 * On activity resume, sends one activity_reach goal-reached message at SOON priority for each such
 * goal stored for the activity's simple class name.
 */
package app.di.factory

import android.app.Activity
import brimevio.MessageDataProvider
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority

/** Sends the activity goals of an activity when it resumes. */
class PostOfficeClient(private val postOffice: PostOffice, val data: MessageDataProvider) {
    fun onActivityResumed(activity: Activity) {
        // Simple names drop the package, so same-named activities share goals.
        val name = activity.javaClass.simpleName
        data.goalsOf(ACTIVITY_REACH, name).forEach {
            postOffice.sendMessage(GoalReachedMessage(it["name"] as String?, ACTIVITY_REACH, name), SendPriority.SOON)
        }
    }

    companion object {
        const val ACTIVITY_REACH = "activity_reach"
    }
}
