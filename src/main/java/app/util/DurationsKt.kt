/*
 * Builds a Duration from a count in one fixed TimeUnit; only days also accepts an Int, which it
 * widens to Long.
 */
package app.util

import java.util.concurrent.TimeUnit

fun days(days: Long) = Duration(days, TimeUnit.DAYS)

fun days(days: Int) = days(days.toLong())

fun hours(hours: Long) = Duration(hours, TimeUnit.HOURS)

fun millis(millis: Long) = Duration(millis, TimeUnit.MILLISECONDS)

fun minutes(minutes: Long) = Duration(minutes, TimeUnit.MINUTES)

fun seconds(seconds: Long) = Duration(seconds, TimeUnit.SECONDS)
