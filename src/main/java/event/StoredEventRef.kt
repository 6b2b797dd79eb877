/*
 * Points to a stored event either by the event itself or by its id alone.
 */
package event

sealed class StoredEventRef {
    class StoredEventItem(val storedEvent: EventBase): StoredEventRef()
    class EventIdItem(val eventId: String): StoredEventRef()
}
