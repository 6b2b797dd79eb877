/*
 * Converts UserLoginMessage to and from JSON with Moshi. fromJson reads keys through per-field
 * delegate adapters and records in a bitmask which constructor parameters appeared. It then builds
 * the object directly or through Kotlin's defaults constructor, and applies the separately read
 * time afterwards. toJson writes all four keys in a fixed order.
 */
package co.brimevio.plus.messages.upstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.util.Duration
import java.lang.reflect.Constructor

class UserLoginMessageJsonAdapter(moshi: Moshi) : JsonAdapter<UserLoginMessage>() {
    /**
     * This order fixes the indices selectName returns: 0 login, 1 data, 2 login_time, 3 time, and
     * -1 for any other key.
     */
    private val options = JsonReader.Options.of("login", "data", "login_time",
            "time")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "login")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "loginData")

    private val timeAdapter: JsonAdapter<Duration?> = moshi.adapter<Duration?>(Duration::class.java,
            emptySet(), "loginTime")

    private val timeFieldAdapter: JsonAdapter<Duration> = moshi.adapter<Duration>(Duration::class.java,
            emptySet(), "time")

    /**
     * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserLoginMessage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserLoginMessage)"

    override fun fromJson(reader: JsonReader): UserLoginMessage {
        var login: Boolean? = false
        reader.beginObject()
        var loginData: String? = null
        var loginTime: Duration? = null
        var time: Duration? = null
        // A set bit means the parameter takes its default; reading a key clears its bit (bit 0
        // login, bit 1 data, bit 2 login_time).
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for login throws instead of falling back to the default.
                    login = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("login", "login", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    loginData = this.stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    loginTime = this.timeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // time is not a constructor parameter, so it leaves the mask alone and is
                    // assigned after construction.
                    time = this.timeFieldAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("time", "time", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val instance: UserLoginMessage
        // Example: JSON with only "login" leaves mask 0xFFFFFFFE, so this test fails and the
        // defaults constructor sets loginData and loginTime to null.
        if (mask == 0xFFFFFFF8.toInt()) {
            // All constructor parameters were read, so the primary constructor can be called directly
            instance = UserLoginMessage(login!!, loginData, loginTime)
        } else {
            // Looked up once and cached; the trailing Int mask and marker parameters select the
            // defaults-aware constructor, and null is passed as the marker.
            val localConstructor: Constructor<UserLoginMessage> = this.constructorRef ?:
                    UserLoginMessage::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                            String::class.java, Duration::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            instance = localConstructor.newInstance(login, loginData, loginTime, mask, null)
        }
        // Keeps the time the new object already holds when the key was absent.
        instance.time = time ?: instance.time
        return instance
    }

    override fun toJson(writer: JsonWriter, value: UserLoginMessage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        this.booleanAdapter.toJson(writer, value.login)
        writer.name("data")
        this.stringAdapter.toJson(writer, value.loginData)
        writer.name("login_time")
        this.timeAdapter.toJson(writer, value.loginTime)
        // time is written even though fromJson reads it outside the constructor, so a round trip
        // restores it through the assignment after construction.
        writer.name("time")
        this.timeFieldAdapter.toJson(writer, value.time)
        writer.endObject()
    }
}
