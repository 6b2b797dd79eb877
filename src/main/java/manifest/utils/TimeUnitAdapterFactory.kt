/*
 * Lets Moshi read and write Time fields as plain JSON numbers, with the unit chosen by a Millis,
 * Seconds, Minutes, Hours or Days annotation on the field. create picks the unit once per field
 * and passes it to a TimeAdapter. The adapter maps that annotation class to a TimeUnit on every
 * read and write.
 */
package manifest.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.utils.common.Days
import ir.dorravo.internal.utils.common.Hours
import ir.dorravo.internal.utils.common.Millis
import ir.dorravo.internal.utils.common.Minutes
import ir.dorravo.internal.utils.common.Seconds
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object TimeUnitAdapterFactory : JsonAdapter.Factory {
    private val timeUnitAnnotations = setOf(
        Millis::class.java,
        Seconds::class.java,
        Minutes::class.java,
        Hours::class.java,
        Days::class.java
    )

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null tells Moshi this factory doesn't handle the type, so Moshi moves on to
        // other factories.
        if (type != Time::class.java) {
            return null
        }

        // The first annotation that matches a unit annotation wins, and other annotations are
        // ignored.
        annotations.forEach { annotation ->
            timeUnitAnnotations.forEach { timeUnitAnnotation ->
                if (annotation.annotationClass.java == timeUnitAnnotation) {
                    return TimeAdapter(timeUnitAnnotation)
                }
            }
        }

        // Without a unit annotation, numbers are taken as milliseconds.
        return TimeAdapter(Millis::class.java)
    }

    class TimeAdapter(private val timeUnit: Any) : JsonAdapter<Time>() {
        override fun fromJson(reader: JsonReader): Time? {
            // For example, 30 read through a Seconds adapter becomes Time(30, TimeUnit.SECONDS).
            val amount = reader.nextLong()
            val timeUnit = when (timeUnit) {
                Millis::class.java -> TimeUnit.MILLISECONDS
                Seconds::class.java -> TimeUnit.SECONDS
                Minutes::class.java -> TimeUnit.MINUTES
                Hours::class.java -> TimeUnit.HOURS
                Days::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }
            return Time(amount, timeUnit)
        }

        override fun toJson(writer: JsonWriter, value: Time?) {
            val amount = when (timeUnit) {
                Millis::class.java -> value?.toMillis()
                Seconds::class.java -> value?.toSeconds()
                Minutes::class.java -> value?.toMinutes()
                Hours::class.java -> value?.toHours()
                Days::class.java -> value?.toDays()
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }

            // A null Time leaves amount null, which Moshi writes as JSON null.
            writer.value(amount)
        }
    }
}
