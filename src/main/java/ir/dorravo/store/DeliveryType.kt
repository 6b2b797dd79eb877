package ir.dorravo.store

import com.squareup.moshi.Json

/**
 * How soon an event should be sent; declared from lowest to highest priority.
 */
enum class DeliveryType {
    @Json(name = "whenever")
    WHENEVER,

    @Json(name = "immediate")
    IMMEDIATE
}
