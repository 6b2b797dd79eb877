package notificationhandling

import app.notify.steps.MessageStatusReporter
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.notification.NotificationController

/** What the notification message handlers work with. */
class NotificationComponents(
        val postOffice: PostOffice,
        val scheduler: NotificationController,
        val statusReporter: MessageStatusReporter
)
