package app.utils2

import kotlin.jvm.internal.Intrinsics

/** Appends [first], [second] and [last] to this builder and returns its whole content. */
fun StringBuilder.build(first: String, second: String, last: Char, expression: String): String {
    // Earlier builder content is kept in front, because the builder is not cleared first.
    append(first)
    append(second)
    append(last)
    val result = toString()
    Intrinsics.checkNotNullExpressionValue(result, expression)
    return result
}
