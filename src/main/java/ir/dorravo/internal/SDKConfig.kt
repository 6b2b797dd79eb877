package ir.dorravo.internal

/**
 * The SDK settings the server may send; the defaults apply until it does.
 */
data class SDKConfig(
    val maxPendingEventsPerType: Int = 1000,
    val sessionEndThreshold: Long = 30000L,
    val maxEventAttributesCount: Int = 50,
    val maxEventAttributesKeyValueLength: Int = 512,
    val sentryKey: String? = null
) {
    fun sessionConfig() = SessionConfig(sessionEndThreshold)

    class SessionConfig(private val sessionEndThreshold: Long) {
        /** Milliseconds without a resumed activity after which the session ends. */
        fun sessionEndDelay() = sessionEndThreshold
    }

    class Limits(val maxAttributesCount: Int, val maxAttributeLength: Int)
}
