/*
 * Declares Time as an alias of app.util.Duration, plus Moshi JSON qualifiers. The qualifiers mark
 * which unit a duration uses in JSON, or that a point in time is written as epoch milliseconds.
 */
package co.brimevio.plus.utils

import com.squareup.moshi.JsonQualifier

/**
 * Lets code in this package write Time without importing app.util.
 */
typealias Time = app.util.Duration

/** Unit qualifiers read by app.util.DurationAdapter. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Millis

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Seconds

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Minutes

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Hours

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Days

/** A point in time written as epoch milliseconds. */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class TimeAtMillis
