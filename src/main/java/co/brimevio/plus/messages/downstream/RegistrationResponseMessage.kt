/*
 * A hand-written Moshi adapter reads and writes the registration response, and Parser binds it to
 * message type TYPE for downstream decoding. Reading keeps only status, message and error and
 * skips every other field. A status code that is missing or unknown becomes NONE rather than
 * failing, and writing always emits all three fields, nulls included.
 */
package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MessageDecoder

/**
 * The push server's answer to a registration: status 0 is success, 1 failure; message carries the
 * registered token, error the reason of a failure.
 */
class RegistrationResponseMessage(val status: Status, val message: String?, val error: String?) {
    /**
     * NONE, code -1, marks a status that was absent from the JSON or matched neither other code.
     */
    enum class Status(val code: Int) { SUCCESS(0), FAIL(1), NONE(-1) }

    class Parser : MessageDecoder<RegistrationResponseMessage>(TYPE, { Adapter() })

    class Adapter : JsonAdapter<RegistrationResponseMessage>() {
        private val options = JsonReader.Options.of("status", "message", "error")

        override fun fromJson(reader: JsonReader): RegistrationResponseMessage {
            var status = Status.NONE
            var message: String? = null
            var error: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // An unrecognised code, for example 5, matches no entry and gives NONE instead
                    // of throwing.
                    0 -> { val code = reader.nextInt(); status = Status.values().firstOrNull { it.code == code } ?: Status.NONE }
                    // An explicit JSON null is consumed with nextNull, because nextString would
                    // throw on it.
                    1 -> message = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    2 -> error = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                    else -> { reader.skipName(); reader.skipValue() }
                }
            }
            reader.endObject()
            return RegistrationResponseMessage(status, message, error)
        }

        override fun toJson(writer: JsonWriter, value: RegistrationResponseMessage?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            // The status goes out as its code, so NONE is written as -1 and reads back as NONE.
            writer.name("status").value(value.status.code.toLong())
            writer.name("message").value(value.message)
            writer.name("error").value(value.error)
            writer.endObject()
        }
    }

    companion object {
        const val TYPE = 10
    }
}
