/*
 * Session start event, serialized under the annotated JSON names, with type SESSION_START by
 * default.
 */
package ir.dorravo.messaging

import com.squareup.moshi.Json
import event.EventBase
import ir.dorravo.store.DeliveryType
import ir.dorravo.store.EventType
import manifest.utils.Time

class SessionStartEvent(
    @Json(name = "id") override val id: String,
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "sessionNum") val sessionNum: Int,
    @Json(name = "timestamp") override val time: Time,
    @Json(name = "sendPriority") val sendPriority: DeliveryType,
    @Json(name = "connectionType") val connectionType: String?,
    @Json(name = "type") override val payloadType: EventType = EventType.SESSION_START
) : EventBase() {
    /**
     * slug mirrors id, and deliveryType returns sendPriority.
     */
    override val slug: String get() = id
    override val deliveryType: DeliveryType get() = sendPriority
}
