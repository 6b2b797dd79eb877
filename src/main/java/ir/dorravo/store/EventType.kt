/*
 * Event categories whose Moshi names match their toString output, so logs print names such as
 * sessionStart instead of constant names.
 */
package ir.dorravo.store

import com.squareup.moshi.Json

enum class EventType(private val presentName: String) {
    @Json(name = "sessionStart")
    SESSION_START("sessionStart"),

    @Json(name = "sessionStop")
    SESSION_STOP("sessionStop"),

    @Json(name = "custom")
    CUSTOM("custom"),

    @Json(name = "revenue")
    REVENUE("revenue"),

    @Json(name = "metrixMessage")
    METRIX_MESSAGE("metrixMessage");

    override fun toString(): String = presentName

}
