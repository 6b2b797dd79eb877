/*
 * Converts a DisplayCondition to and from a JSON object with the keys "event", "start_time",
 * "end_time", "count" and "time_gap". Reading records, for each nullable key, whether it appeared
 * at all, then fills absent keys from a default DisplayCondition instance. "time_gap" may be
 * absent but not explicitly null. Writing always emits all five keys, with dates and ints going
 * through adapters obtained from the supplied Moshi instance.
 */
package co.brimevio.plus.inappmessaging.messages.downstream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date
import java.util.Objects

class DisplayConditionJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayCondition>() {

    companion object {
        private val OPTIONS = JsonReader.Options.of(
                "event",
                "start_time",
                "end_time",
                "count",
                "time_gap")
    }

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "event")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "startTime")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "count")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "timeGap")

    override fun fromJson(reader: JsonReader): DisplayCondition {
        reader.beginObject()

        var event: String? = null
        var startTime: Date? = null
        var endTime: Date? = null
        var count: Int? = null
        // Kept nullable, unlike the property, so that a missing "time_gap" can be told apart from
        // a present one and replaced by the default.
        var timeGap: Int? = null

        // These flags separate an absent key from an explicit null: {"count":null} sets hasCount
        // with count null, while {} leaves hasCount false so the default is used.
        var hasEvent = false
        var hasStartTime = false
        var hasEndTime = false
        var hasCount = false

        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasEvent = true
                    event = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    hasStartTime = true
                    startTime = nullableDateAdapter.fromJson(reader)
                }
                2 -> {
                    hasEndTime = true
                    endTime = nullableDateAdapter.fromJson(reader)
                }
                3 -> {
                    hasCount = true
                    count = nullableIntAdapter.fromJson(reader)
                }

                // A null "time_gap" throws instead of falling back to the default, because the
                // property is a non-null Int.
                4 -> timeGap = intAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'timeGap' was null at ${reader.path}")
            }
        }
        reader.endObject()
        // A default instance supplies the constructor defaults for absent keys; for example,
        // {"count":3} yields event, startTime and endTime null, count 3 and timeGap 0.
        val default = DisplayCondition()
        return DisplayCondition(
                if (hasEvent) event else default.event,
                if (hasStartTime) startTime else default.startTime,
                if (hasEndTime) endTime else default.endTime,
                if (hasCount) count else default.count,
                timeGap ?: default.timeGap)
    }


    /**
     * A null value throws here; nullable fields are written through the nullable adapters, so null
     * property values are passed to the writer as nulls.
     */
    override fun toJson(writer: JsonWriter, value: DisplayCondition?) {
        val condition = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("event")
        nullableStringAdapter.toJson(writer, condition!!.event)

        writer.name("start_time")
        nullableDateAdapter.toJson(writer, condition.startTime)

        writer.name("end_time")
        nullableDateAdapter.toJson(writer, condition.endTime)

        writer.name("count")
        nullableIntAdapter.toJson(writer, condition.count)

        writer.name("time_gap")
        intAdapter.toJson(writer, condition.timeGap)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DisplayCondition)"
    }
}
