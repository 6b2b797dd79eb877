/*
 * Holds total and free memory and a low-memory flag, all nullable.
 */
package app.provider

data class MemoryInfo(
        val total: Long?,
        val free: Long?,
        val lowMemory: Boolean?
)
