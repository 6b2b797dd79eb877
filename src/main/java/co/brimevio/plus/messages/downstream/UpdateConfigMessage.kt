/*
 * A Moshi adapter for config changes, bound to type TYPE, that reads into a string map and a key
 * list. Any JSON value under "update" is flattened to text on reading, and writing puts every
 * value out as a JSON string. As a result a number read as 30 is written back as "30". Unknown
 * fields are skipped, and an absent section gives an empty map or list.
 */
package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MessageDecoder

/**
 * The push server's config change: "update" holds keys with their new values (kept as text),
 * "remove" the keys to drop.
 */
class UpdateConfigMessage(val updateValues: Map<String, String>, val removeValues: List<String>) {

    class Parser : MessageDecoder<UpdateConfigMessage>(TYPE, { Adapter() })

    class Adapter : JsonAdapter<UpdateConfigMessage>() {
        private val options = JsonReader.Options.of("update", "remove")

        override fun fromJson(reader: JsonReader): UpdateConfigMessage {
            val update = mutableMapOf<String, String>()
            val remove = mutableListOf<String>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        reader.beginObject()
                        while (reader.hasNext()) {
                            // readJsonValue returns every number as a Double, so whole values are
                            // cut to Long text: 30 arrives as 30.0 and is stored as "30", while
                            // 2.5 stays "2.5". true becomes "true", null becomes "null", and a
                            // nested object or array becomes its Kotlin toString. A repeated key
                            // keeps its last value.
                            update[reader.nextName()] = reader.readJsonValue().let {
                                if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString()
                            }
                        }
                        reader.endObject()
                    }
                    1 -> {
                        reader.beginArray()
                        // A numeric key in the array is read as its text, while a null one throws.
                        while (reader.hasNext()) remove.add(reader.nextString())
                        reader.endArray()
                    }
                    else -> { reader.skipName(); reader.skipValue() }
                }
            }
            reader.endObject()
            return UpdateConfigMessage(update, remove)
        }

        override fun toJson(writer: JsonWriter, value: UpdateConfigMessage?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            writer.name("update").beginObject()
            // Every value is written as a JSON string, whatever type it had when it was read.
            value.updateValues.forEach { (key, v) -> writer.name(key).value(v) }
            writer.endObject()
            writer.name("remove").beginArray()
            value.removeValues.forEach { writer.value(it) }
            writer.endArray()
            writer.endObject()
        }
    }

    companion object {
        const val TYPE = 61
    }
}
