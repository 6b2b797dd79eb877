package ir.dorravo.internal.sentry.model

/**
 * Body of a Sentry store-API (v6) event.
 */
data class SentryCrashModel(
    val message: String? = null,
    val level: String? = "error",
    val platform: String? = "java",
    val release: String? = null,
    val tags: Map<String, String> = emptyMap(),
    val extra: Map<String, String> = emptyMap()
)
