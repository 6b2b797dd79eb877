package app.notify.steps

import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.notification.NotificationStatus
import co.brimevio.plus.notification.messages.upstream.NotificationReportMessage

/** Reports what became of a notification message to the push server. */
class MessageStatusReporter(private val postOffice: PostOffice) {
    fun reportStatus(messageId: String, status: NotificationStatus, buttonId: String? = null) {
        postOffice.sendMessage(NotificationReportMessage(messageId, status, buttonId), SendPriority.SOON)
    }
}
