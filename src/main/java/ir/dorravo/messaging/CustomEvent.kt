/*
 * Custom event data class whose JSON field names come from the Json annotations.
 */
package ir.dorravo.messaging

import com.squareup.moshi.Json
import event.EventBase
import ir.dorravo.store.DeliveryType
import ir.dorravo.store.EventType
import manifest.utils.Time

/**
 * Moshi writes the annotated names, so renaming a property leaves the JSON unchanged, but changing
 * a name value changes the wire format.
 */
class CustomEvent(
    @Json(name = "id") val eventId: String,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "sessionNum") val sessionNum: Int,
    @Json(name = "timestamp") override val time: Time,
    @Json(name = "sendPriority") val eventCategory: DeliveryType,
    @Json(name = "name") val eventLabel: String,
    @Json(name = "attributes") val customAttributes: Map<String, String>,
    @Json(name = "metrics") val customMetrics: Map<String, Double>,
    @Json(name = "connectionType") val connectionType: String?,
    @Json(name = "type") override val payloadType: EventType = EventType.CUSTOM
) : EventBase() {
    /**
     * id and slug both return eventId; deliveryType returns eventCategory, which is written as
     * sendPriority.
     */
    override val id: String get() = eventId
    override val slug: String get() = eventId
    override val deliveryType: DeliveryType get() = eventCategory
}
