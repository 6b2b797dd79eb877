package messaging2

import app.util.Duration
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.messaging.UpstreamMessageState

class StoredUpstreamMessage(

        /**
         * Store holding this message
         */
        private val messageStore: MessageStore,

        /**
         * Id of the message
         */
        val messageId: String,

        /**
         * The message object
         */
        val message: UpstreamMessage,

        /**
         * Send priority of the message
         */
        val sendPriority: SendPriority,

        /**
         * Indicates whether the message requires registration
         */
        val requiresRegistration: Boolean,

        /**
         * Size of the message
         */
        val messageSize: Int,

        val parcelGroupKey: String?,

        /**
         * Instant after which the message expires
         */
        val expireAfter: Duration?,

        initialMessageState: UpstreamMessageState,

        initialSendAttempts: Map<String, Int>? = null,

        val httpParcelGroupKey: String?,

        initialHttpMessageState: UpstreamMessageState
) {
    /**
     * Copied into a new map, so counting attempts never changes the caller's map.
     */
    val sendAttempts: MutableMap<String, Int> = initialSendAttempts?.toMutableMap() ?: mutableMapOf()

    var messageState: UpstreamMessageState = initialMessageState
        private set

    /**
     * State for HttpMessage
     */
    var httpMessageState: UpstreamMessageState = initialHttpMessageState
        private set

    /**
     * Marks this message as deleted in the store and publishes a [StoreEvent.Deleted] event
     */
    fun delete() {
        // The order is: record the id as deleted, drop it from the store, publish the event, lower
        // the type count. A missing count counts as 1, so it ends at 0.
        messageStore.deletedMessageIds.add(messageId)
        messageStore.storedMessages.remove(messageId)
        messageStore.storeEvents.accept(StoreEvent.Deleted(messageId))
        val count = messageStore.typeCounts[message.messageType] ?: 1
        messageStore.typeCounts[message.messageType] = count - 1
    }

    /**
     * Counts are kept per courier id, and the first attempt stores 1. The change is saved only if
     * the message is already stored.
     */
    fun incrementSendAttempts(courierId: String) {
        val attemps = sendAttempts[courierId] ?: 0
        sendAttempts[courierId] = attemps + 1
        save(false)
    }

    /**
     * Save this message in the Store.
     *
     * @param insertIfNotExist if the message was not stored before, storing it will be cancelled unless
     * this parameter is set to true
     */
    fun save(insertIfNotExist: Boolean) {
        messageStore.save(this, insertIfNotExist)
    }

    /**
     * With persistChange false the new state lives only in memory until a later save.
     */
    fun setHttpMessageState(state: UpstreamMessageState, persistChange: Boolean = true) {
        httpMessageState = state
        if (persistChange) {
            save(false)
        }
    }

    /**
     * With persistChange false the new state lives only in memory until a later save.
     */
    fun setMessageState(state: UpstreamMessageState, persistChange: Boolean = true) {
        this.messageState = state
        if (persistChange) {
            save(false)
        }
    }
}
