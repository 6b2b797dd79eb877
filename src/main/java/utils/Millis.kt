/*
 * Lets a Long be written as a millisecond Time, as in 500L.millis.
 */
package utils

import manifest.utils.Time
import java.util.concurrent.TimeUnit

val Long.millis: Time
    get() = Time(this, TimeUnit.MILLISECONDS)
