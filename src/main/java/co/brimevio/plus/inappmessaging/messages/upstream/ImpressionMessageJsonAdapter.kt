/*
 * Reads and writes ImpressionMessage as a JSON object with orig_msg_id, impression_count and time.
 * fromJson rejects an explicit null for any of the three keys and fails when the id or count is
 * missing, but lets time be absent. Since time is not a constructor parameter, it is assigned to
 * the built message afterwards. toJson writes the same three keys in the order they are read.
 */
package co.brimevio.plus.inappmessaging.messages.upstream

import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImpressionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ImpressionMessage>() {
    /**
     * selectName returns a position in this list, so branches 0, 1 and 2 in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orig_msg_id",
            "impression_count", "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "originalMessageId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "impressionCount")

    private val timeAdapter: JsonAdapter<Time> = moshi.adapter(Time::class.java, emptySet(),
            "time")

    override fun fromJson(reader: JsonReader): ImpressionMessage? {
        reader.beginObject()
        var originalMessageId: String? = null
        var impressionCount: Int? = null
        var time: Time? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    originalMessageId = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here, apart from the missing-key checks
                    // after the loop.
                    if (originalMessageId == null) {
                        throw JsonDataException("Non-null value 'originalMessageId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    impressionCount = intAdapter.fromJson(reader)
                    if (impressionCount == null) {
                        throw JsonDataException("Non-null value 'impressionCount' was null at ${reader.path}")
                    }
                }
                2 -> {
                    time = timeAdapter.fromJson(reader)
                    if (time == null) {
                        throw JsonDataException("Non-null value 'time' was null at ${reader.path}")
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the id and count are required; a missing time is handled after construction.
        if (originalMessageId == null) {
            throw JsonDataException("Required property 'originalMessageId' missing at ${reader.path}")
        }

        if (impressionCount == null) {
            throw JsonDataException("Required property 'impressionCount' missing at ${reader.path}")
        }

        val msg = ImpressionMessage(originalMessageId, impressionCount)
        // With no time key the message keeps the time it already holds; for
        // {"orig_msg_id":"a","impression_count":2} the result is ImpressionMessage("a", 2) with
        // that time unchanged.
        msg.time = time ?: msg.time
        return msg
    }

    override fun toJson(writer: JsonWriter, value: ImpressionMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val msg = value

        writer.beginObject()
        writer.name("orig_msg_id")
        stringAdapter.toJson(writer, msg.originalMessageId)

        writer.name("impression_count")
        intAdapter.toJson(writer, msg.impressionCount)

        writer.name("time")
        // The time written is the message's current value, which is either the one read by
        // fromJson or the one the message set itself.
        timeAdapter.toJson(writer, msg.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImpressionMessage)"
}
