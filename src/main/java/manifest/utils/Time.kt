package manifest.utils

/**
 * The SDK's time value: an amount and its unit.
 */
typealias Time = app.util.Duration

/** The amount, in the value's own unit. */
val Time.value: Long
    get() = time

fun Time.elapsedSince(start: Time): Time = this - start
