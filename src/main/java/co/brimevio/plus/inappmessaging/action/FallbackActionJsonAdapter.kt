/*
 * Converts FallbackAction to and from an empty JSON object; the action has no fields, so reading
 * always builds a new instance.
 */
package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FallbackActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<FallbackAction>() {
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * Every key misses the empty options, so a body like {"a":[1,2]} is consumed and skipped, and
     * a new FallbackAction is returned.
     */
    override fun fromJson(reader: JsonReader): FallbackAction? {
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
        return FallbackAction()
    }

    override fun toJson(writer: JsonWriter, value: FallbackAction?) {
        // Null is refused; wrapping the adapter in nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FallbackAction").append(')')
    }
}
