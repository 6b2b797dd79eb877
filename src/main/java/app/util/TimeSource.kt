package app.util

import java.util.concurrent.TimeUnit

/**
 * Reads the wall clock, so values jump if the device clock is changed.
 */
object TimeSource {

    /**
     * Returns the current time as a [Duration] in milliseconds.
     */
    fun now() = Duration(currentMillis(), TimeUnit.MILLISECONDS)

    /**
     * Returns the current time in milliseconds.
     */
    fun currentMillis() = System.currentTimeMillis()
}
