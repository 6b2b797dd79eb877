package brimevio.upstream

import app.util.RandomUtils
import co.brimevio.plus.messaging.UpstreamMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Methods for mapping values in parcels before serialization and after deserialization
 */
object ParcelMapper {
    /**
     * If [messageKey] is "t10" and [messageValue] is not empty, writes the message of
     * [messageValue] with the latest time in JSON format to the given [writer].
     *
     * @return true if a message was written, false otherwise.
     */
    fun writeNewestMessage(moshi: Moshi,
                           writer: JsonWriter,
                           messageKey: String,
                           messageValue: List<UpstreamMessage>): Boolean {
        val adapter = moshi.adapter(UpstreamMessage::class.java)
        return if (messageKey == "t10" && messageValue.isNotEmpty()) {
            // The list is non-empty here, so this never yields null; on equal times the earliest
            // element in the list wins.
            val value = messageValue.maxBy { it.time.toMillis() }
            adapter.toJson(writer, value)
            true
        }
        else false
    }

    /**
     * If the dictionary has a "type" key, moves all values whose keys neither match the t*
     * format nor equal "message_id" to a new dictionary, which is placed in the result under
     * the key "t#", in which "#" is the value of the key "type" in the original dictionary.
     * Values with keys in the t* format and the "message_id" value stay at the top level, and
     * the "type" key itself is dropped. If the "type" key is not available, no changes will be
     * done to the original dictionary.
     *
     * Deserialization using the given [anyAdapter] will be tried for moved string values, and
     * their values will be set to the deserialized object if it is not null, otherwise the
     * string value will be kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun nestByType(data: Map<String, Any>, anyAdapter: JsonAdapter<Any>): Map<String, Any> {
        if (!data.keys.contains("type")) return data
        // The whole key must match: "t10" matches, while "type", "t" and "t1a" do not.
        val pattern = "t[0-9]+".toRegex()
        val tagged = HashMap<String, Any>()
        val result = HashMap<String, Any>()
        data.forEach {
            // Keys in the t* format and "message_id" are not nested
            if (pattern.matches(it.key) || it.key == "message_id" || it.key == "type") {
                when (it.key) {
                    "type" -> {}
                    else -> result[it.key] = it.value
                }
            } else {
                var value = it.value

                // Try to deserialize string values holding JSON
                if (value is String) {
                    try {
                        // A null result throws through !!, and malformed JSON throws from
                        // fromJson; both are caught, so the original string is kept.
                        value = anyAdapter.fromJson(value)!!
                    } catch (e: Exception) {
                        // Keep value as a string and carry on
                    }
                }
                tagged[it.key] = value
            }
        }
        // Example: {"type": 5, "t1": a, "x": b} becomes {"t1": a, "t5": {"x": b}}. An existing
        // "t5" key is overwritten, and an empty map is still added.
        result["t${data["type"]}"] = tagged
        return result
    }

    /**
     * Adds a [messageId] to a dictionary under the key "message_id" if that key does not exist
     * in the dictionary. If the [messageId] is null, a random [messageId] will be generated.
     */
    fun withMessageId(parcel: Map<String, Any>, messageId: String?): Map<String, Any> {
        // A copy is made, so the caller's map is never modified; when the key is present the same
        // instance is returned.
        return if (!parcel.containsKey("message_id")) {
            HashMap(parcel).apply {
                set("message_id", messageId ?: RandomUtils.randomString(12))
            }
        }
        else parcel
    }

    /**
     * Decodes all values of a [message] using deserialization with the given [anyAdapter] if they
     * have tags in the t* format.
     *
     * If the deserialization gives null, the original string value is kept.
     */
    fun decodeValues(message: Map<String, String>, anyAdapter: JsonAdapter<Any>): Map<String, Any> {
        val pattern = "t[0-9]+".toRegex()
        val result = mutableMapOf<String, Any>()
        message.forEach {
            result[it.key] = if (pattern.matches(it.key)) {
                // Unlike nestByType, a parse exception is not caught here and reaches the caller.
                anyAdapter.fromJson(it.value) ?: it.value
            } else it.value
        }
        return result
    }
}
