/*
 * Cancels a scheduled notification: it rebuilds a broadcast PendingIntent for
 * ScheduledNotificationReceiver keyed by the message's wrapper id, cancels it with AlarmManager,
 * then drops the entry from the scheduler's store and logs the new store size.
 */
package co.brimevio.plus.notification.messages

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import co.brimevio.plus.notification.ScheduledNotificationReceiver
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage
import logging.DefaultLogger
import notificationhandling.NotificationComponents

internal class CancelNotificationHandler(private val comp: NotificationComponents) : (CancelNotificationMessage) -> Unit {
    override fun invoke(msg: CancelNotificationMessage) {
        comp.scheduler.apply {
            val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(context, ScheduledNotificationReceiver::class.java)
            // Android matches a PendingIntent by request code and an equivalent intent, so the
            // request code wrapperId.hashCode() decides which alarm this cancel hits.
            val pending = PendingIntent.getBroadcast(context, msg.wrapperId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // If the alarm service lookup yields null, no alarm is cancelled, but the store entry
            // below is still removed.
            am?.cancel(pending)
            store.notifications.remove(msg.wrapperId)
            DefaultLogger.debug(
                    "Notification",
                    "Scheduled notification removed from store",
                    "Wrapper Id" to msg.wrapperId,
                    "Store Size" to store.notifications.size
            )
        }
        DefaultLogger.debug("Notification", "Scheduled notification canceled", "Wrapper Id" to msg.wrapperId)
    }
}
