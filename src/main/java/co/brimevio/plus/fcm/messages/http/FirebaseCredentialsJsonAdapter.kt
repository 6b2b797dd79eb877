/*
 * Reads and writes FirebaseCredentials as a JSON object with Moshi, mapping snake_case keys to the
 * constructor parameters. fromJson stores each known key in a local and fails fast on a null or
 * missing required string. It also tracks which optional keys appeared in a bit mask, and that
 * mask then picks between the plain constructor and a reflective defaults constructor, which is
 * looked up once and cached. toJson writes all five keys in a fixed order.
 */
package co.brimevio.plus.fcm.messages.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FirebaseCredentialsJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirebaseCredentials>() {
    /**
     * Each name's position is the index that selectName returns, so this order must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "project_id",
        "app_id",
        "api_key",
        "sender_id",
        "sync_url"
    )
    /**
     * Shared by the three required keys, and a JSON null read through it is rejected right after
     * the read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "projectId"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "senderId"
    )
    /**
     * Volatile so a constructor resolved on one thread is seen by others, and a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FirebaseCredentials>? = null

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(FirebaseCredentials)"
    }

    override fun fromJson(reader: JsonReader): FirebaseCredentials {
        var projectId: kotlin.String? = null
        var applicationId: kotlin.String? = null
        var apiKey: kotlin.String? = null
        var senderId: kotlin.String? = null
        var newSyncUrl: kotlin.String? = null
        // All bits start set. Bit 3 (0x8) is cleared when sender_id is read and bit 4 (0x10) when
        // sync_url is read, so a bit still set marks a parameter left to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader in step for the next
                    // key.
                    reader.skipValue()
                }
                0 -> { projectId = stringAdapter.fromJson(reader)
                    if (projectId == null) {
                        throw Util.unexpectedNull(
                            "projectId",
                            "project_id", reader)
                    }
                }
                1 -> { applicationId = stringAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull(
                            "applicationId", "app_id", reader)
                    }
                }
                2 -> { apiKey = stringAdapter.fromJson(reader)
                    if (apiKey == null) {
                        throw Util.unexpectedNull(
                            "apiKey", "api_key", reader)
                    }
                }
                3 -> { senderId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> { newSyncUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // With both optional keys present, the mask is -1 with 0x8 and 0x10 cleared, which is
        // 0xffffffe7, so the plain constructor runs. With only sender_id present, the mask is
        // 0xfffffff7, and the defaults constructor leaves newSyncUrl at its default of null.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xffffffe7.toInt()) { FirebaseCredentials(
            projectId = projectId ?: throw Util.missingProperty("projectId",
                "project_id", reader),
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
                "app_id", reader),
            apiKey = apiKey ?: throw Util.missingProperty("apiKey",
                "api_key", reader),
            senderId = senderId,
            newSyncUrl = newSyncUrl
        ) } else { val localConstructorRef = constructorRef
            ?: FirebaseCredentials::class.java.getDeclaredConstructor(kotlin.String::class.java,
                kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                kotlin.String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The trailing mask and null marker are the extra arguments the defaults constructor
            // expects after the five properties.
            localConstructorRef.newInstance(
                projectId ?: throw Util.missingProperty("projectId",
                    "project_id", reader),
                applicationId ?: throw Util.missingProperty("applicationId",
                    "app_id", reader),
                apiKey ?: throw Util.missingProperty("apiKey",
                    "api_key", reader),
                senderId,
                newSyncUrl,
                mask,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * Throws on a null value instead of writing JSON null, so callers that need nulls must wrap
     * the adapter.
     */
    override fun toJson(writer: JsonWriter, value_: FirebaseCredentials?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same names as options, so output read back by fromJson fills every field.
        writer.name("project_id")
        stringAdapter.toJson(writer, value_.projectId)
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.applicationId)
        writer.name("api_key")
        stringAdapter.toJson(writer, value_.apiKey)
        writer.name("sender_id")
        nullableStringAdapter.toJson(writer, value_.senderId)
        writer.name("sync_url")
        nullableStringAdapter.toJson(writer, value_.newSyncUrl)
        writer.endObject()
    }
}
