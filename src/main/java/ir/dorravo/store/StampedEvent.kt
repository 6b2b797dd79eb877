package ir.dorravo.store

import app.logging.GlobalLogger
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventBase
import event.EventInfo
import ir.dorravo.store.stamp.StampType
import manifest.utils.Time
import okio.Buffer
import stamp.StampProvider

/**
 * A stored event as it is sent: its own fields followed by the data of each stamp, collected when
 * the parcel is written. A stamp that fails is left out.
 */
class StampedEvent(val event: EventBase, private val stamps: List<StampProvider>) : EventInfo() {
    override val id: String get() = event.slug
    override val time: Time get() = event.time
    override val type: EventType get() = event.payloadType

    fun writeJson(moshi: Moshi, writer: JsonWriter) {
        val valueAdapter = moshi.adapter(Any::class.java)
        writer.beginObject()
        @Suppress("UNCHECKED_CAST")
        val fields = moshi.adapter(EventBase::class.java).toJsonValue(event) as Map<String, Any?>
        for ((name, value) in fields) {
            writer.name(name)
            valueAdapter.toJson(writer, value)
        }
        for (stamp in stamps) {
            val data = Buffer()
            try {
                stamp.writeJson(moshi, JsonWriter.of(data))
            } catch (e: Exception) {
                GlobalLogger.warnWithThrowable("Event", "Stamp left out", e, "Stamp" to stamp.type)
                continue
            }
            writer.name(stamp.type.key)
            writer.value(data)
        }
        writer.endObject()
    }
}
