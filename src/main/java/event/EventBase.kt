/*
 * Base for stored events. Equality and hashing use only slug, so events with the same slug but
 * different ids or times count as duplicates.
 */
package event

import ir.dorravo.store.DeliveryType
import ir.dorravo.store.EventType
import manifest.utils.Time

abstract class EventBase {
    abstract val id: String
    abstract val slug: String
    abstract val deliveryType: DeliveryType
    abstract val time: Time
    abstract val payloadType: EventType

    override fun equals(other: Any?): Boolean {
        return other is EventBase
                && slug == other.slug
    }

    override fun hashCode(): Int = slug.hashCode()
}
