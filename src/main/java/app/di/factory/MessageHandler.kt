/*
 * When a fragment resumes, describes it by class name, container id name and activity name, then
 * sends a fragment_reach goal-reached message at SOON priority for each goal of that activity
 * whose fragment and fragment_id fields describe it the same way.
 */
package app.di.factory

import analytics.GoalFragmentInfo
import androidx.fragment.app.Fragment
import brimevio.MessageDataProvider
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority

/** Sends the fragment goals that a resumed fragment meets: its class and the id of the view it
 * sits in, in its activity. */
class MessageHandler(private val postOffice: PostOffice, val data: MessageDataProvider) {
    fun onFragmentResumed(fragment: Fragment) {
        // A fragment without an activity sends nothing.
        val activity = fragment.activity ?: return
        // Id 0 means no container, which gives an empty name instead of a resource lookup.
        val containerId = if (fragment.id == 0) "" else activity.resources.getResourceEntryName(fragment.id)
        val info = GoalFragmentInfo(fragment.javaClass.simpleName, null, containerId, activity.javaClass.simpleName)
        data.goalsOf(FRAGMENT_REACH, info.activityName).filter {
            GoalFragmentInfo(it["fragment"].toString(), null, it["fragment_id"].toString(), info.activityName) == info
        }.forEach {
            postOffice.sendMessage(GoalReachedMessage(it["name"] as String?, FRAGMENT_REACH, info.activityName,
                    info.actualName), SendPriority.SOON)
        }
    }

    companion object {
        const val FRAGMENT_REACH = "fragment_reach"
    }
}
