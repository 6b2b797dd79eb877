/*
 * Reports PARSE_FAILED for an upstream message whose raw map could not be parsed into a message.
 */
package co.brimevio.plus.notification.messages

import co.brimevio.plus.notification.NotificationStatus
import notificationhandling.NotificationComponents

internal class UpstreamParseFailureHandler (private val comp: NotificationComponents) : (Map<String, Any?>) -> Unit {
    override fun invoke(map: Map<String, Any?>) {
        // The cast throws when message_id is missing or not a String, and then nothing is
        // reported.
        comp.statusReporter.reportStatus(map["message_id"] as String, NotificationStatus.PARSE_FAILED)
    }
}
