/*
 * Store events: a deletion by message id, or a stored message.
 */
package messaging2

sealed class StoreEvent {
    class Deleted(val messageId: String): StoreEvent()
    class Stored(val storedMessage: StoredUpstreamMessage): StoreEvent()
}
