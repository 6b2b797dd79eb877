/*
 * On each activity resume, finds the button named by each of the activity's button_click goals and
 * replaces its click listener with a FunctionClickListener that runs the old listener, then sends
 * the goal-reached message at SOON priority.
 */
package app.di.factory

import android.app.Activity
import brimevio.MessageDataProvider
import co.brimevio.plus.analytics.messages.upstream.GoalReachedMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import ui.click.FunctionClickListener
import ui.click.ViewClickListeners

/** Binds the button goals of a resumed activity: each goal's button keeps its own click listener
 * and sends the goal when clicked. */
class OrderFormViewBinding(private val postOffice: PostOffice, val data: MessageDataProvider) {
    fun onActivityResumed(activity: Activity) {
        val name = activity.javaClass.simpleName
        data.goalsOf(BUTTON_CLICK, name).forEach { goal ->
            val id = activity.resources.getIdentifier(goal["button_id"].toString(), "id", activity.packageName)
            val button = if (id == 0) null else activity.findViewById<android.view.View>(id)
            val listener = button?.let { ViewClickListeners.getOnClickListener(it) }
            // Missing buttons, and those whose listener is already a FunctionClickListener, keep
            // their listener.
            if (button == null || listener is FunctionClickListener) return@forEach
            button.setOnClickListener(FunctionClickListener {
                // With no earlier listener the goal is still sent.
                listener?.onClick(button)
                postOffice.sendMessage(GoalReachedMessage(goal["name"] as String?, BUTTON_CLICK, name), SendPriority.SOON)
            })
        }
    }

    companion object {
        const val BUTTON_CLICK = "button_click"
    }
}
