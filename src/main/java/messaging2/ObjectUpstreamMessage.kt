/*
 * An upstream message whose body is any payload, written with Moshi's adapter for Any, so the JSON
 * follows the payload's runtime type.
 */
package messaging2

import app.util.Duration
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ObjectUpstreamMessage(
        messageType: Int,
        messageId: String,
        time: Duration,
        private val payload: Any?
): UpstreamMessage(messageType, messageId, time) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        moshi.adapter(Any::class.java).toJson(writer, payload)
    }
}
