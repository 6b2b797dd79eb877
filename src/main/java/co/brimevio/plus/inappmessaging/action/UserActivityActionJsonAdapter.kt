package co.brimevio.plus.inappmessaging.action

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

/**
 * The activity class name is stored under the key "action_data", not under a key named after the
 * property. The extra is stored under "brimevio_activity_extra".
 */
class UserActivityActionJsonAdapter(moshi: Moshi) : JsonAdapter<UserActivityAction>() {
    companion object {
        /**
         * The order of these names must match the when branches: index 0 is the extra and index 1
         * is the class name.
         */
        private val OPTIONS: JsonReader.Options = JsonReader.Options.of("brimevio_activity_extra", "action_data")
    }

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "activityExtra")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "activityClassName")


    override fun fromJson(reader: JsonReader): UserActivityAction {
        reader.beginObject()

        var activityExtra: String? = null
        var activityClassName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activityExtra = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for the class name fails at once, with the reader path in
                // the message.
                1 -> activityClassName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'activityClassName' was null at ${reader.path}")
            }
        }
        reader.endObject()

        // This check runs after the loop, so key order does not matter. For example,
        // {"brimevio_activity_extra":"x"} throws here because the class name is missing.
        if (activityClassName == null)
            throw JsonDataException("Required property 'activityClassName' missing at ${reader.path}")

        return UserActivityAction(activityExtra, activityClassName)
    }

    override fun toJson(writer: JsonWriter, value: UserActivityAction?) {
        // A null value is rejected, not written; use nullSafe() for nullable values.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("brimevio_activity_extra")
        nullableStringAdapter.toJson(writer, value!!.activityExtra)
        writer.name("action_data")
        stringAdapter.toJson(writer, value.activityClassName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UserActivityAction)"
    }
}
