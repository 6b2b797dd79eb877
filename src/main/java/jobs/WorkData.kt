/*
 * Builds WorkManager Data from key-value pairs; a repeated key keeps the last value.
 */
package jobs

import androidx.work.Data

/**
 * Create WorkData
 */
internal fun createWorkData(vararg args: Pair<String, Any?>): Data {
    return Data.Builder().apply {
        args.forEach { put(it.first, it.second) }
    }.build()
}
