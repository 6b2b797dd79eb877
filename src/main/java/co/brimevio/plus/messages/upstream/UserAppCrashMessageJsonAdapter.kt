package co.brimevio.plus.messages.upstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util.Duration
import java.lang.reflect.Constructor

class UserAppCrashMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserAppCrashMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("brimevio_related",
            "time")

    private val brimevioRelatedCrashAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "brimevioRelatedCrash")

    private val timeAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<UserAppCrashMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserAppCrashMessage)"
    override fun fromJson(reader: JsonReader): UserAppCrashMessage {
        var brimevioRelatedCrash: Boolean? = false
        var time: Duration? = null
        // Each bit set in mask0 marks a constructor parameter not yet read. -1 starts with all of
        // them missing, and bit 0 stands for brimevioRelatedCrash.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for brimevio_related is rejected, while an absent key falls
                    // back to the default of false.
                    brimevioRelatedCrash = brimevioRelatedCrashAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brimevioRelatedCrash", "brimevio_related", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    time = timeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared means brimevio_related was read, so the plain constructor applies. Otherwise
        // the defaults constructor receives mask0 and fills in false itself.
        val result = if (mask0 == 0x00000001.inv()) {
            UserAppCrashMessage(brimevioRelatedCrash = brimevioRelatedCrash!!)
        } else {
            val constructor = constructorRef ?: UserAppCrashMessage::class.java.getDeclaredConstructor(kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            constructor.newInstance(brimevioRelatedCrash, mask0, null)
        }
        // time is not a constructor parameter. When the key is absent, the value the new instance
        // already holds is kept.
        result.time = time ?: result.time
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UserAppCrashMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brimevio_related")
        brimevioRelatedCrashAdapter.toJson(writer, value_.brimevioRelatedCrash)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
