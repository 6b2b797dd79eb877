/*
 * Each constant holds its JSON key twice. The key property is the field name StampedEvent writes
 * for a stamp's data, and @Json is the name Moshi uses for the constant itself. In every constant
 * the two are the same string.
 */
package ir.dorravo.store.stamp

import com.squareup.moshi.Json

/**
 * The key under which a stamp's data is written next to an event.
 */
enum class StampType(val key: String) {
    @Json(name = "acquisitionInfo") ACQUISITION("acquisitionInfo"),
    @Json(name = "appInfo") APP("appInfo"),
    @Json(name = "referrer") REFERRER("referrer"),
    @Json(name = "location") LOCATION("location"),
    @Json(name = "connectionInfo") CONNECTION("connectionInfo"),
    @Json(name = "applicationState") APPLICATION_STATE("applicationState"),
    @Json(name = "platform") PLATFORM("platform"),
    @Json(name = "userInfo") USER("userInfo"),
    @Json(name = "systemAttributes") SYSTEM_ATTRIBUTES("systemAttributes"),
    @Json(name = "userGlobalAttributes") USER_GLOBAL_ATTRIBUTES("userGlobalAttributes"),
    @Json(name = "referrers") REFERRERS_LIST("referrers"),
    @Json(name = "config") CONFIG("config")
}
