/*
 * Converts DismissAction to and from an empty JSON object; the action carries no state, so reading
 * always returns a fresh instance.
 */
package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DismissActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<DismissAction>() {
    /**
     * Empty options make selectName return -1 for each key, so unknown members are skipped rather
     * than rejected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): DismissAction? {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DismissAction()
    }

    override fun toJson(writer: JsonWriter, value: DismissAction?) {
        // Null is refused; wrapping the adapter in nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("DismissAction").append(')')
        }
}
