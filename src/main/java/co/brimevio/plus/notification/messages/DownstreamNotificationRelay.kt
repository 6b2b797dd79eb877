/*
 * Passes each downstream notification message straight to the scheduler, which does all the
 * scheduling work.
 */
package co.brimevio.plus.notification.messages

import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import notificationhandling.NotificationComponents

internal class DownstreamNotificationRelay(private val comp: NotificationComponents) : (NotificationMessage) -> Unit {
    override fun invoke(msg: NotificationMessage) {
        comp.scheduler.scheduleNotification(msg)
    }
}
