/*
 * Writes an ended session as a type-82 upstream message, turning the stored flow of screen maps
 * into a JSON array in which each activity may nest its own fragment array.
 */
package co.brimevio.plus.analytics.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** An ended analytics session: its id, the app's version and its flow of activities, each with
 * its name, start, time shown (ms) and fragments. */
class SessionInfoMessage(
        private val sessionId: String,
        private val flow: List<Map<*, *>>,
        private val appVersion: String?
) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("session_id").value(sessionId)
        writer.name("app_version").value(appVersion)
        writer.name("flow")
        writeScreens(writer, flow)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    private fun writeScreens(writer: JsonWriter, screens: List<*>) {
        writer.beginArray()
        // Entries that are not maps are skipped, and each kept map must hold a numeric start and
        // duration or the cast fails.
        for (screen in screens.filterIsInstance<Map<*, *>>()) {
            writer.beginObject()
            writer.name("name").value(screen["name"] as String?)
            writer.name("start").value((screen["start"] as Number).toLong())
            writer.name("duration").value((screen["duration"] as Number).toLong())
            (screen["fragments"] as? List<*>)?.let {
                // Only a screen that has a fragments list gets a fragments field, written by this
                // same method, so an activity with an empty list writes "fragments": [].
                writer.name("fragments")
                writeScreens(writer, it)
            }
            writer.endObject()
        }
        writer.endArray()
    }

    companion object {
        const val TYPE = 82
    }
}
