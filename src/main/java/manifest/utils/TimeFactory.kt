/*
 * Builds Time values from counts in fixed units, or from the system clock through now.
 */
package manifest.utils

import java.util.concurrent.TimeUnit
import kotlin.math.pow

object TimeFactory {
    fun millis(millis: Long): Time = Time(millis, TimeUnit.MILLISECONDS)
    fun seconds(seconds: Long): Time = Time(seconds, TimeUnit.SECONDS)
    fun minutes(minutes: Long): Time = Time(minutes, TimeUnit.MINUTES)
    fun days(days: Long): Time = Time(days, TimeUnit.DAYS)
    fun currentMillis() = System.currentTimeMillis()

    fun now(): Time = Time(currentMillis(), TimeUnit.MILLISECONDS)

    /**
     * Raises base to count as a double, truncates it to Long and treats the result as seconds: 2
     * and 3 give 8 seconds.
     */
    fun powerOfSeconds(base: Int, count: Int): Time {
        val millis = base.toDouble().pow(count).toLong()
        return seconds(millis)
    }
}
