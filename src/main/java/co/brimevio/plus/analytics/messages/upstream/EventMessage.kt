/*
 * Writes a tracked event as a type-80 upstream message: one JSON object with the name, the
 * lowercase action and the message time in milliseconds.
 */
package co.brimevio.plus.analytics.messages.upstream

import co.brimevio.plus.analytics.event.EventAction
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A tracked analytics event sent to the push server: its name and action. */
class EventMessage(private val name: String, private val action: EventAction) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("name").value(name)
        // The enum constant's name is lowercased, so CUSTOM is sent as "custom".
        writer.name("action").value(action.name.lowercase())
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 80
    }
}
