package app.utils2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Looks up the adapter for [type] used by the property [fieldName].
 * Fails with [expression] in the message if no adapter is returned.
 */
fun <T> Moshi.adapterFor(type: Class<*>, fieldName: String, expression: String): JsonAdapter<T> {
    val adapter: JsonAdapter<T>? = adapter(type, emptySet(), fieldName)
    // A null lookup result becomes an NPE whose message starts with [expression].
    return adapter ?: throw NullPointerException("$expression must not be null")
}
