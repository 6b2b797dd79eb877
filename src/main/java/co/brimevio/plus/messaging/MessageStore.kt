package co.brimevio.plus.messaging

/**
 * The upstream messages not yet sent, in order, and the parcels in flight with their messages.
 * Only the cpu thread changes it.
 */
class MessageStore {
    val pending = mutableListOf<UpstreamMessage>()
    val inFlight = mutableMapOf<String, List<UpstreamMessage>>()
}
