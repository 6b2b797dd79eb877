/*
 * DeviceInfo completes referrersDone only once every value here was passed to onReferrerDone.
 */
package ir.dorravo.referrer

enum class DeviceStoreSourceType {
    GOOGLE_PLAY,
    HUAWEI,
    CAFE_BAZAAR
}
