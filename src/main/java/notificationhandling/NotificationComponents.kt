package notificationhandling

import app.notify.steps.MessageStatusReporter
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.notification.f_2

/** What the notification message handlers work with. */
class NotificationComponents(
        val postOffice: PostOffice,
        val scheduler: f_2,
        val statusReporter: MessageStatusReporter
)
