/*
 * Holds the attribution fields, all nullable and null by default, so a partial answer still builds
 * an instance.
 */
package ir.dorravo

/**
 * The attribution the analytics server holds for this user.
 */
data class AttributionData(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val attributionStatus: String? = null,
    val trackerToken: String? = null
) {
    /**
     * Short aliases that return the acquisition fields unchanged.
     */
    val source get() = acquisitionSource
    val campaign get() = acquisitionCampaign
    val adSet get() = acquisitionAdSet
    val ad get() = acquisitionAd
}
