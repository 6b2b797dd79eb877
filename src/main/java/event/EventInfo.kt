package event

import ir.dorravo.store.EventType
import manifest.utils.Time

abstract class EventInfo {
    abstract val id: String
    abstract val time: Time
    abstract val type: EventType

    /**
     * Equal to another EventInfo with the same id, or to an EventBase whose slug matches this id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is EventInfo) return id == other.id
        return other is EventBase && id == other.slug
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
