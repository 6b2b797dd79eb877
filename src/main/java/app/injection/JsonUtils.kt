/*
 * Helpers for a modulo whose result lies in 0 until module for a positive module, and for cleaning
 * maps and writing them as Moshi JSON.
 */
package app.injection

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adding module before the second % moves negative remainders into range: x = -7 and module = 3
 * give -1, then 2, then 2. A module of 0 throws ArithmeticException.
 */
fun positiveModulo(x: Long, module: Int): Int = (((x % module) + module) % module).toInt()

// Recursively copies the map, leaving out entries whose value is null.
fun withoutNulls(map: Map<String, Any?>): Map<String, Any> =
    map.entries.fold(mutableMapOf()) { acc, (key, value) ->
        when (value) {
            is Map<*, *> -> acc[key] = withoutNulls(value as Map<String, Any?>)
            // Null values are dropped, and nested maps are kept even when they end up empty.
            null -> {
            }
            else -> acc[key] = value
        }
        acc
    }

// Writes the map as a JSON object; values of unsupported types are skipped.
fun writeMap(moshi: Moshi, writer: JsonWriter, data: Map<String, Any?>) {
    writer.beginObject()
    for ((k, v) in data) {
        // Lists, arrays and other objects are skipped along with nulls, so their key is not
        // written either.
        if (v != null && (v is String || v is Boolean || v is Number || v is Long || v is Double || v is Map<*, *>)) {
            if (v is Map<*, *>) {
                writer.name(k)
                writeMap(moshi, writer, v as Map<String, Any?>)
            } else {
                writer.name(k)
                when (v) {
                    is String -> writer.value(v)
                    is Boolean -> writer.value(v)
                    is Number -> writer.value(v)
                    is Long -> writer.value(v)
                    is Double -> writer.value(v)
                    else -> {}
                }
            }
        }
    }
    writer.endObject()
}
