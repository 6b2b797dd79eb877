package co.brimevio.plus.messages.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HttpResultJsonAdapter(moshi: Moshi) : JsonAdapter<HttpResult>() {
    /**
     * The order here must match the selectName branches: 0 status, 1 message, 2 message_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "message", "message_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Cached after the first lookup. A race only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<HttpResult>? = null

    override fun fromJson(reader: JsonReader): HttpResult {
        var status: Int? = null
        var message: String? = null
        var messageId: String? = null
        // Bit i set means parameter i was not read and takes its default. Starting at -1 marks all
        // as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // An explicit JSON null status fails here rather than at the end.
                status = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("status", "status",
                    reader)
            }
            1 -> {
                message = stringAdapter.fromJson(reader)
                // Clears bit 1. An explicit JSON null still counts as supplied.
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                messageId = stringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            }
        }
        reader.endObject()
        // 0xfffffff9 has bits 1 and 2 cleared, so message and message_id were both read.
        return if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HttpResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                message = message,
                messageId = messageId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: HttpResult::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which arguments to replace with defaults.
            // Status has no default, so a missing status fails before this call.
            localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                message,
                messageId,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HttpResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HttpResult").append(')')
    }
}
