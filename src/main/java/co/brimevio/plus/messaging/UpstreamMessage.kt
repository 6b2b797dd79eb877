package co.brimevio.plus.messaging

import app.util.Duration
import app.util.RandomUtils
import app.util.TimeSource
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer

/**
 * A message sent to the push server. Subclasses write their own fields in writeTo; the parcel
 * groups messages by messageType under "t<type>".
 */
abstract class UpstreamMessage(
        val messageType: Int,
        val messageId: String,
        var time: Duration
) {
    constructor(messageType: Int) : this(messageType, RandomUtils.randomString(12), TimeSource.now())

    abstract fun writeTo(moshi: Moshi, writer: JsonWriter)

    fun toJson(moshi: Moshi): String {
        val buffer = Buffer()
        writeTo(moshi, JsonWriter.of(buffer))
        return buffer.readUtf8()
    }

    /** Writes a message through its writeTo; messages are never read back. */
    class Adapter(private val moshi: Moshi) : JsonAdapter<UpstreamMessage>() {
        override fun fromJson(reader: JsonReader): UpstreamMessage? =
                throw NotImplementedError("UpstreamMessage Json parsing is not supported")

        override fun toJson(writer: JsonWriter, value: UpstreamMessage?) {
            if (value == null) writer.nullValue() else value.writeTo(moshi, writer)
        }
    }

    companion object {
        /** Moshi factory for UpstreamMessage and its subclasses. */
        val FACTORY = JsonAdapter.Factory { type, _, moshi ->
            if (type is Class<*> && UpstreamMessage::class.java.isAssignableFrom(type)) Adapter(moshi)
            else null
        }
    }
}
