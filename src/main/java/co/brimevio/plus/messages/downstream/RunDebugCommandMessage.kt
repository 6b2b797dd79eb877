/*
 * A Moshi adapter for the debug command message, bound to type TYPE through Parser. command_id is
 * required, while params may be absent, giving an empty list, and unknown fields are skipped.
 * Writing always emits both fields, so a round trip keeps the id and the parameter order.
 */
package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MessageDecoder

/** A debug command from the push server: the command's id and its parameters. */
class RunDebugCommandMessage(val commandId: String, val params: List<String>) {

    class Parser : MessageDecoder<RunDebugCommandMessage>(TYPE, { Adapter() })

    class Adapter : JsonAdapter<RunDebugCommandMessage>() {
        private val options = JsonReader.Options.of("command_id", "params")

        override fun fromJson(reader: JsonReader): RunDebugCommandMessage {
            var commandId: String? = null
            // Elements are added to one list, so if params appears twice in an object the two
            // arrays are joined, not replaced.
            val params = mutableListOf<String>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    // A null command_id makes nextString throw a JsonDataException.
                    0 -> commandId = reader.nextString()
                    1 -> {
                        reader.beginArray()
                        // A number element is read as its text form, while a null element throws.
                        while (reader.hasNext()) params.add(reader.nextString())
                        reader.endArray()
                    }
                    else -> { reader.skipName(); reader.skipValue() }
                }
            }
            reader.endObject()
            // The missing-id check runs after endObject, so the reported path is that of the
            // enclosing value, not the field.
            return RunDebugCommandMessage(commandId
                    ?: throw JsonDataException("Required property 'command_id' missing at ${reader.path}"), params)
        }

        override fun toJson(writer: JsonWriter, value: RunDebugCommandMessage?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            writer.name("command_id").value(value.commandId)
            writer.name("params").beginArray()
            value.params.forEach { writer.value(it) }
            writer.endArray()
            writer.endObject()
        }
    }

    companion object {
        const val TYPE = 13
    }
}
