package parcel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import event.EventInfo

open class Parcel(val parcelId: String, val events: List<EventInfo>) {

    open class ParcelAdapter(private val moshi: Moshi) : JsonAdapter<Parcel>() {

        /**
         * Always throws through parseParcel, so reading a parcel fails instead of returning null.
         */
        override fun fromJson(reader: JsonReader?): Parcel? = parseParcel()

        override fun toJson(writer: JsonWriter?, parcel: Parcel?) {
            // A null writer writes nothing, and a null parcel still produces an empty object.
            writer?.apply {
                beginObject()
                parcel?.writeJson(moshi, this)
                endObject()
            }
        }

        // Parcels are only ever serialized, never parsed back
        open fun parseParcel(): Parcel {
            throw NotImplementedError("Parcel Json parsing is not supported")
        }
    }

    companion object

    /**
     * Writes only the events field; the caller opens and closes the surrounding object.
     */
    open fun writeJson(moshi: Moshi, writer: JsonWriter) {
        moshi.adapter(EventInfo::class.java).let { eventsAdapter ->
            writer.name("events")
            writer.beginArray()
            events.forEach { eventsAdapter.toJson(writer, it) }
            writer.endArray()
        }
    }
}
