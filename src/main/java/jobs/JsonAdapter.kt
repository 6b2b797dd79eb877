/*
 * Fetches a Moshi adapter for a class with no qualifier annotations, throwing NullPointerException
 * labelled with expression when the result is null.
 */
package jobs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

@Suppress("FunctionName")
internal fun Moshi.JsonAdapter(
    type: Class<*>,
    fieldName: String,
    expression: String
): JsonAdapter<Any> {
    val adapter: JsonAdapter<Any>? = adapter(type, emptySet(), fieldName)
    return adapter ?: throw NullPointerException("$expression must not be null")
}
