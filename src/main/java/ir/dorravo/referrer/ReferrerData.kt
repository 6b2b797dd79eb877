/*
 * Holds one store's referrer result. The getters return both times in milliseconds, or null, while
 * toLogData puts the Time objects themselves into its map, beside the other fields.
 */
package ir.dorravo.referrer

import manifest.utils.Time

/**
 * What a store's referrer API gave, or availability false when it had nothing.
 */
class ReferrerData(
    private val availability: Boolean = false,
    private val store: String? = null,
    private val ibt: Time? = null,
    private val referralTime: Time? = null,
    private val referrer: String? = null
) {
    fun isAvailable() = availability
    fun getStore() = store
    fun getIbt() = ibt?.toMillis()
    fun getReferralTime() = referralTime?.toMillis()
    fun getReferrer() = referrer

    fun toLogData(): Map<String, Any?> = mapOf(
        "available" to availability,
        "store" to store,
        "ibt" to ibt,
        "referralTime" to referralTime,
        "referrer" to referrer
    )
}
