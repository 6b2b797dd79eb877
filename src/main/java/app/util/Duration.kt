/*
 * Holds a length of time as a count plus a TimeUnit. Comparison, equality, hashing, subtraction
 * and toString all work on its millisecond value, so equal lengths given in different units behave
 * the same. Conversions use TimeUnit, which truncates toward zero and saturates at the Long
 * limits.
 */
package app.util

import java.util.concurrent.TimeUnit

class Duration(val time: Long, val timeUnit: TimeUnit) {
    constructor(time: Int, timeUnit: TimeUnit) : this(time.toLong(), timeUnit)

    fun abs(): Duration {
        return Duration(Math.abs(time), timeUnit)
    }

    /**
     * Takes whole days, hours, minutes and seconds off the remaining milliseconds in turn and
     * skips any part that is zero. For example, 90061001 ms gives "1 days 1 hours 1 minutes 1
     * seconds 1 milliseconds". With no day part the text starts with a space, and a negative
     * duration gives an empty string.
     */
    fun format(): String {
        var remainingMillis = toMillis()
        if (remainingMillis == 0L) {
            return "0"
        }
        var formatted = ""

        val days = TimeUnit.MILLISECONDS.toDays(remainingMillis)
        if (days > 0) {
            formatted += "$days days"
        }
        remainingMillis -= TimeUnit.DAYS.toMillis(days)

        val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
        if (hours > 0) {
            formatted += " $hours hours"
        }
        remainingMillis -= TimeUnit.HOURS.toMillis(hours)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis)
        if (minutes > 0) {
            formatted += " $minutes minutes"
        }
        remainingMillis -= TimeUnit.MINUTES.toMillis(minutes)

        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
        if (seconds > 0) {
            formatted += " $seconds seconds"
        }
        remainingMillis -= TimeUnit.SECONDS.toMillis(seconds)

        if (remainingMillis > 0) {
            formatted += " $remainingMillis milliseconds"
        }
        return formatted
    }

    operator fun compareTo(other: Duration): Int {
        return toMillis().compareTo(other.toMillis())
    }

    /**
     * Two durations are equal when their millisecond values match, so seconds(1) equals
     * millis(1000), and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Duration -> toMillis() == other.toMillis()
            else -> false
        }
    }

    /**
     * The result is always in milliseconds, whatever units the two operands use.
     */
    operator fun minus(other: Duration): Duration {
        return Duration(toMillis() - other.toMillis(), TimeUnit.MILLISECONDS)
    }

    fun toDays(): Long {
        return timeUnit.toDays(time)
    }

    fun toHours(): Long {
        return timeUnit.toHours(time)
    }

    override fun hashCode(): Int {
        return toMillis().hashCode()
    }

    fun toMillis(): Long {
        return timeUnit.toMillis(time)
    }

    fun toMinutes(): Long {
        return timeUnit.toMinutes(time)
    }

    fun toSeconds(): Long {
        return timeUnit.toSeconds(time)
    }

    override fun toString(): String {
        return toMillis().toString()
    }
}
