package co.brimevio.plus.analytics.messages.upstream

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** A goal the user reached: its name and type, and the activity (and fragment) it was reached in. */
class GoalReachedMessage(
        private val name: String?,
        private val goalType: String,
        private val activity: String,
        private val fragment: String? = null
) : UpstreamMessage(TYPE) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        writer.beginObject()
        writer.name("name").value(name)
        writer.name("type").value(goalType)
        writer.name("activity").value(activity)
        writer.name("fragment").value(fragment)
        writer.name("time").value(time.toMillis())
        writer.endObject()
    }

    companion object {
        const val TYPE = 84
    }
}
