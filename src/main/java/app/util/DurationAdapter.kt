package app.util

import co.brimevio.plus.utils.Days
import co.brimevio.plus.utils.Hours
import co.brimevio.plus.utils.Millis
import co.brimevio.plus.utils.Minutes
import co.brimevio.plus.utils.Seconds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * A Moshi adapter for parsing a [Duration].
 *
 * By default, when parsing a JSON value into a [Duration], it's assumed that the value is
 * expressed in milliseconds. Annotations can be used to change the expected unit of a value.
 * Possible annotations are [Millis], [Seconds], [Minutes], [Hours], [Days].
 *
 * For parsing the duration into a [Duration] just simply use the Duration class in models.
 */
object DurationAdapter : JsonAdapter.Factory {
    private val UNIT_ANNOTATIONS: Set<Class<out Annotation>> = setOf(
            Millis::class.java,
            Seconds::class.java,
            Minutes::class.java,
            Hours::class.java,
            Days::class.java
    )

    override fun create(
            type: Type,
            annotations: Set<Annotation>,
            moshi: Moshi
    ): JsonAdapter<*>? {
        // Returning null lets Moshi ask the next factory for any type other than Duration.
        if (type != Duration::class.java)
            return null

        // The first recognised unit annotation wins; with none, values are read and written as
        // milliseconds.
        annotations.forEach { ann ->
            UNIT_ANNOTATIONS.forEach { unitAnn ->
                if (ann.annotationClass.java == unitAnn) return UnitAdapter(unitAnn)
            }
        }

        return UnitAdapter(Millis::class.java)
    }

    /**
     * timeUnit holds an annotation class; any class outside the five units fails on every read and
     * write.
     */
    class UnitAdapter(private val timeUnit: Any) : JsonAdapter<Duration>() {
        override fun fromJson(reader: JsonReader): Duration {
            // The raw number is taken in the annotated unit, e.g. 3 under Hours becomes three
            // hours.
            val value = reader.nextLong()

            val unit = when (timeUnit) {
                Millis::class.java -> TimeUnit.MILLISECONDS
                Seconds::class.java -> TimeUnit.SECONDS
                Minutes::class.java -> TimeUnit.MINUTES
                Hours::class.java -> TimeUnit.HOURS
                Days::class.java -> TimeUnit.DAYS
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }
            return Duration(value, unit)
        }

        override fun toJson(writer: JsonWriter, value: Duration?) {
            // Writing converts to the annotated unit and truncates, e.g. 90 seconds under Minutes
            // is written as 1, which reads back as 60 seconds.
            val toLong = when (timeUnit) {
                Millis::class.java -> value?.toMillis()
                Seconds::class.java -> value?.toSeconds()
                Minutes::class.java -> value?.toMinutes()
                Hours::class.java -> value?.toHours()
                Days::class.java -> value?.toDays()
                else -> throw IllegalArgumentException("Invalid time unit annotation $timeUnit")
            }
            writer.value(toLong)
        }
    }
}
