/*
 * Reads and writes InAppActionMessage as a JSON object with orig_msg_id, action, btn_id and time.
 * fromJson fails when the id or action is missing or null, accepts btn_id as null or absent, and
 * skips unknown keys. Time is not a constructor parameter, so it is set on the built message
 * afterwards, and the message's own value is kept when the JSON has none. toJson writes the four
 * keys in the order they are read.
 */
package co.brimevio.plus.inappmessaging.messages.upstream

import co.brimevio.plus.utils.Time
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InAppActionMessageJsonAdapter(moshi: Moshi) : JsonAdapter<InAppActionMessage>() {
    /**
     * The positions here are the indexes 0 to 3 matched by fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orig_msg_id", "action", "btn_id", "time")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "originalMessageId")
    private val inAppResponseActionAdapter: JsonAdapter<InAppActionMessage.ResponseAction> =
        moshi.adapter(InAppActionMessage.ResponseAction::class.java,
            emptySet(), "action")
    /**
     * The boxed Int adapter lets btn_id carry a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType,
            emptySet(), "responseButtonId")
    private val timeAdapter: JsonAdapter<Time> =
        moshi.adapter(Time::class.java,
            emptySet(), "time")

    override fun fromJson(reader: JsonReader): InAppActionMessage? {
        reader.beginObject()
        var originalMessageId: String? = null
        var action: InAppActionMessage.ResponseAction? = null
        var buttonId: Int? = null
        // buttonIdSet records that btn_id appeared, even with a null value, so that value is used
        // instead of the fallback.
        var buttonIdSet: Boolean = false
        var time: Time? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    originalMessageId = stringAdapter.fromJson(reader)
                    // An explicit null id fails at once; a missing id is caught after the loop.
                    if (originalMessageId == null) {
                        throw JsonDataException("Non-null value 'originalMessageId' was null at ${reader.path}")
                    }
                }
                1 -> {
                    action = inAppResponseActionAdapter.fromJson(reader)
                    if (action == null) {
                        throw JsonDataException("Non-null value 'action' was null at ${reader.path}")
                    }
                }
                2 -> {
                    buttonId = nullableIntAdapter.fromJson(reader)
                    buttonIdSet = true
                }
                3 -> {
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
        // Both id and action are required, while btn_id and time may be omitted.
        if (originalMessageId == null) {
            throw JsonDataException("Required property 'originalMessageId' missing at ${reader.path}")
        }

        if (action == null) {
            throw JsonDataException("Required property 'action' missing at ${reader.path}")
        }

        // tmpRes is built with buttonId null, so an absent btn_id also gives null;
        // {"orig_msg_id":"m","action":"clicked"} yields buttonId null.
        val tmpRes = InAppActionMessage(originalMessageId, action, null)
        val res = InAppActionMessage(originalMessageId, action,
            if (buttonIdSet) buttonId else tmpRes.buttonId)
        // A missing time key keeps the time the new message already holds.
        res.time = time ?: res.time
        return res
    }

    override fun toJson(writer: JsonWriter, value: InAppActionMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val msg = value

        writer.beginObject()
        writer.name("orig_msg_id")
        stringAdapter.toJson(writer, msg.originalMessageId)
        writer.name("action")
        inAppResponseActionAdapter.toJson(writer, msg.action)
        writer.name("btn_id")
        // buttonId may be null, so it goes through the nullable Int adapter without a check.
        nullableIntAdapter.toJson(writer, msg.buttonId)

        writer.name("time")
        timeAdapter.toJson(writer, msg.time)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InAppActionMessage)"
}
