/*
 * An event of the messaging system, read and written by Moshi under the JSON names shown. Its id
 * and slug both return eventId, its deliveryType returns the value stored under sendPriority, and
 * its payloadType defaults to METRIX_MESSAGE.
 */
package ir.dorravo.messaging

import com.squareup.moshi.Json
import event.EventBase
import ir.dorravo.store.AttributionTrigger
import ir.dorravo.store.DeliveryType
import ir.dorravo.store.EventType
import manifest.utils.Time

class SystemEvent(
    @Json(name = "id") val eventId: String,
    @Json(name = "timestamp") override val time: Time,
    @Json(name = "sendPriority") val eventCategory: DeliveryType,
    @Json(name = "name") val attrTrigger: AttributionTrigger,
    @Json(name = "attributes") val customAttributes: Map<String, String>,
    @Json(name = "connectionType") val connectionType: String?,
    @Json(name = "type") override val payloadType: EventType = EventType.METRIX_MESSAGE
) : EventBase() {
    override val id: String get() = eventId
    override val slug: String get() = eventId
    override val deliveryType: DeliveryType get() = eventCategory
}
