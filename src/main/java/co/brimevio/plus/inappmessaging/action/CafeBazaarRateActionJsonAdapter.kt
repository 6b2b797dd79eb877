/*
 * Reads and writes CafeBazaarRateAction as a JSON object with no fields: reading consumes and
 * discards every member, and writing emits an empty object.
 */
package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CafeBazaarRateActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CafeBazaarRateAction>() {
    /**
     * With no names in the options, selectName returns -1 for every key, so each name and value is
     * skipped, nested values included; {"x":1} still yields a new action.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun fromJson(reader: JsonReader): CafeBazaarRateAction? {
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
        return CafeBazaarRateAction()
    }

    override fun toJson(writer: JsonWriter,
        value: CafeBazaarRateAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("CafeBazaarRateAction").append(')')
        }
}
