/*
 * Builds the upstream message of type 8 that tells the push server what became of a notification
 * message. It carries the message id, a NotificationStatus string, the clicked button's id and the
 * time.
 */
package co.brimevio.plus.notification.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.notification.NotificationStatus
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** The status of a notification message (type 8); btn_id names the button that was clicked. */
class NotificationReportMessage(
        private val originalMessageId: String,
        private val status: NotificationStatus,
        private val buttonId: String? = null
) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("orig_msg_id").value(originalMessageId)
        // The status goes out as its lowercase wire value rather than the enum name, so CLICKED is
        // sent as "clicked".
        writer.name("status").value(status.value)
        writer.name("btn_id").value(buttonId)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 8
    }
}
