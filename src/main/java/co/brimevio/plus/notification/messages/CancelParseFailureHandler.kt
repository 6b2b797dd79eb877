/*
 * Handles a cancel message that failed to parse by reporting PARSE_FAILED for the map's message
 * id.
 */
package co.brimevio.plus.notification.messages

import co.brimevio.plus.notification.NotificationStatus
import notificationhandling.NotificationComponents

internal class CancelParseFailureHandler(private val comp: NotificationComponents) : (Map<String, Any?>) -> Unit {
    override fun invoke(map: Map<String, Any?>) {
        // A missing or non-String message_id makes the cast throw, so no status is reported.
        comp.statusReporter.reportStatus(map["message_id"] as String, NotificationStatus.PARSE_FAILED)
    }
}
