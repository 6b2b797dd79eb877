/*
 * Writes a parcel's normal JSON output, then each stamp entry as a further named field.
 */
package messaging2

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StampedParcel(parcel: UpstreamParcel, val stamp: Map<String, Any?>) : UpstreamParcel(parcel.parcelId, parcel.messages) {
    override fun writeTo(moshi: Moshi, writer: JsonWriter) {
        super.writeTo(moshi, writer)
        // Entries are written in the map's iteration order, with each key written before its
        // value.
        stamp.forEach { (key, value) ->
            writer.name(key)
            // String, Int, Boolean, Long and Double directly; anything else, null included, as Moshi writes it.
            when(value) {
                is String -> writer.value(value)
                is Int -> writer.value(value)
                is Boolean -> writer.value(value)
                is Long -> writer.value(value)
                is Double -> writer.value(value)
                else -> moshi.adapter(Any::class.java).toJson(writer, value)
            }
        }
    }
}
