package app.notify.steps

import brimevio.core.BrimevioMoshi
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.utils.BrimevioStorage

/** Notifications kept until their scheduled time, by wrapper id; used on the cpu thread. */
class ScheduledNotificationStore(storage: BrimevioStorage, moshi: BrimevioMoshi) {
    val notifications = storage.createStoredMap("scheduled_notifications", NotificationMessage::class.java,
            NotificationMessage.adapter(moshi.moshi))
}
