/*
 * Converts a CancelPiamMessage to and from a JSON object whose id sits under the key "id". Reading
 * collects the id while skipping unknown keys, then fails with JsonDataException if the id was
 * absent or explicitly null. Writing requires a non-null message and always emits the "id" key.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class CancelPiamMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CancelPiamMessage>() {

    companion object {
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("id")
    }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CancelPiamMessage {
        reader.beginObject()

        var messageId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit {"id":null} fails at once here, reporting the path of the offending
                // value, rather than being treated as missing.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")

            }
        }
        reader.endObject()

        // This check runs after the whole object is consumed, so key order is irrelevant; for
        // example, {"other":1} reaches this point and throws.
        if (messageId == null) {
            throw JsonDataException("Required property 'id' missing at ${reader.path}")
        }

        return CancelPiamMessage(messageId)
    }

    override fun toJson(writer: JsonWriter, value: CancelPiamMessage?) {
        val message = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, message!!.messageId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CancelPiamMessage)"
    }
}
