/*
 * Writes a batch of upstream messages as one JSON object grouped by message type. The adapter
 * opens the object and delegates to writeTo, and reading JSON back is not supported. writeTo emits
 * one field per type key, then a "types" field that lists those keys.
 */
package messaging2

import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import brimevio.upstream.ParcelMapper

open class UpstreamParcel(
    val parcelId: String,
    val messages: Collection<UpstreamMessage>
) {

    /**
     * For example, messages of types 3, 3 and 7 give key "t3" holding two messages and key "t7"
     * holding one.
     */
    private fun groupByType() =
        messages
            .groupBy { it.messageType }
            .mapKeys { "t${it.key}" }

    open class UpstreamParcelAdapter(private val moshi: Moshi) : JsonAdapter<UpstreamParcel>() {
        override fun fromJson(reader: JsonReader): UpstreamParcel? {
            throw NotImplementedError("UpstreamParcel Json parsing is not supported")
        }

        override fun toJson(writer: JsonWriter?, value: UpstreamParcel?) {
            writer ?: return
            writer.beginObject()
            value?.writeTo(moshi, writer)
            writer.endObject()
        }
    }

    open fun writeTo(moshi: Moshi, writer: JsonWriter) {
        val messageList = Types.newParameterizedType(List::class.java,
            UpstreamMessage::class.java)
        val messageArrayAdapter = moshi.adapter<List<UpstreamMessage>>(messageList)

        groupByType()
            .forEach { (type, messages) ->
                writer.name(type)
                // The field name is already written. A true result means ParcelMapper wrote the
                // value itself, so the array for the whole group is skipped.
                if (ParcelMapper.writeNewestMessage(moshi, writer, type, messages)) return@forEach
                messageArrayAdapter.toJson(writer, messages)
            }

        val stringList = Types.newParameterizedType(List::class.java, String::class.java)
        val typesArrayAdapter = moshi.adapter<List<String>>(stringList)

        writer.name("types")
        typesArrayAdapter.toJson(writer, groupByType().keys.toList())
    }

    companion object
}
