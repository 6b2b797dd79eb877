package ir.dorravo.internal.utils.common

/** Unit of a Time field in JSON (the same annotations the push SDK's Duration adapter reads). */
typealias Millis = co.brimevio.plus.utils.Millis
typealias Seconds = co.brimevio.plus.utils.Seconds
typealias Minutes = co.brimevio.plus.utils.Minutes
typealias Hours = co.brimevio.plus.utils.Hours
typealias Days = co.brimevio.plus.utils.Days
