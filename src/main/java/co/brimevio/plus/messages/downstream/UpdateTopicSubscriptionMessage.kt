/*
 * A Moshi adapter for topic changes, bound to type TYPE through Parser. Reading uses the index
 * that selectName returns directly as the index into a list of two lists. The order of names in
 * options must therefore match the constructor order. Writing always emits both arrays, empty ones
 * included.
 */
package co.brimevio.plus.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import messaging2.MessageDecoder

/** The push server's topic change: topics to subscribe to and topics to leave. */
class UpdateTopicSubscriptionMessage(val topicsToSubscribe: List<String>, val topicsToUnsubscribe: List<String>) {

    class Parser : MessageDecoder<UpdateTopicSubscriptionMessage>(TYPE, { Adapter() })

    class Adapter : JsonAdapter<UpdateTopicSubscriptionMessage>() {
        private val options = JsonReader.Options.of("subscribe_to", "unsubscribe_from")

        override fun fromJson(reader: JsonReader): UpdateTopicSubscriptionMessage {
            // Index 0 collects subscribe_to and index 1 unsubscribe_from, following the order in
            // options; reordering one without the other swaps the two topic lists.
            val lists = listOf(mutableListOf<String>(), mutableListOf())
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                // selectName returns -1 for a name not in options, and without this skip lists[-1]
                // would throw.
                if (index < 0) {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // Both known fields must hold arrays, so a null or an object here makes beginArray
                // throw; a repeated field appends to the same list.
                reader.beginArray()
                while (reader.hasNext()) lists[index].add(reader.nextString())
                reader.endArray()
            }
            reader.endObject()
            return UpdateTopicSubscriptionMessage(lists[0], lists[1])
        }

        override fun toJson(writer: JsonWriter, value: UpdateTopicSubscriptionMessage?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            writer.name("subscribe_to").beginArray()
            value.topicsToSubscribe.forEach { writer.value(it) }
            writer.endArray()
            writer.name("unsubscribe_from").beginArray()
            value.topicsToUnsubscribe.forEach { writer.value(it) }
            writer.endArray()
            writer.endObject()
        }
    }

    companion object {
        const val TYPE = 12
    }
}
