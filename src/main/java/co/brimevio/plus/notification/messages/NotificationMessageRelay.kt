/*
 * Hands each notification message to the scheduler unchanged; this relay itself keeps no state and
 * does no checks.
 */
package co.brimevio.plus.notification.messages

import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import notificationhandling.NotificationComponents

internal class NotificationMessageRelay(private val comp: NotificationComponents) : (NotificationMessage) -> Unit {
    override fun invoke(message: NotificationMessage) {
        comp.scheduler.scheduleNotification(message)
    }
}
