/*
 * Reads and writes ResponseMessage as a JSON object with "status" and "error" keys. Reading
 * matches each key to an index in the options table and fills nullable locals. It then requires
 * status and takes the constructor default for a missing error. Writing emits both keys in a fixed
 * order through the same two delegate adapters.
 */
package co.brimevio.plus.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResponseMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseMessage>() {
    /**
     * The index order here must match the 0 and 1 branches in fromJson.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("status", "error")

    val statusAdapter: JsonAdapter<ResponseMessage.Status> =
        moshi.adapter(ResponseMessage.Status::class.java, emptySet(), "status")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(ResponseMessage)"

    override fun fromJson(reader: JsonReader): ResponseMessage {
        var status: ResponseMessage.Status? = null
        var error: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra fields do
            // not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = statusAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                1 -> error = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'error' was null at ${reader.path}")
            }
        }
        reader.endObject()

        // An explicit null already threw inside the loop, so this catches only an absent key.
        if (status == null) {
            throw JsonDataException("Required property 'status' missing at ${reader.path}")
        }

        // This instance exists only to read the constructor's default error text, which is used
        // when the key was absent.
        val empty = ResponseMessage(status, "")

        return ResponseMessage(
                status = status,
                error = error ?: empty.error
        )
    }

    override fun toJson(writer: JsonWriter, value: ResponseMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
