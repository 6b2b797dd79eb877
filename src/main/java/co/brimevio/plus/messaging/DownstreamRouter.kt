package co.brimevio.plus.messaging

import brimevio.core.BrimevioMoshi
import logging.DefaultLogger
import messaging2.MessageDecoder
import messaging2.RawDownstreamMessage

/**
 * Hands each downstream message to the handler subscribed for its type, decoded by that
 * subscription's parser. A type nobody subscribed to is logged and dropped.
 */
class DownstreamRouter(private val moshi: BrimevioMoshi) {
    private val routes = mutableMapOf<Int, (RawDownstreamMessage) -> Unit>()

    fun <T : Any> subscribe(parser: MessageDecoder<T>, handler: (T) -> Unit) {
        routes[parser.getMessageType()] = { raw ->
            val message = parser.decode(moshi, raw)
            if (message == null) DefaultLogger.warn("Messaging", "Could not parse downstream message", "Message" to raw)
            else handler(message)
        }
    }

    /** Handlers of this kind take the message undecoded. */
    fun subscribe(messageType: Int, handler: (RawDownstreamMessage) -> Unit) {
        routes[messageType] = handler
    }

    /** A message of this type that cannot be decoded goes to errorHandler with its raw data. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribeWithErrorHandler(
            parser: MessageDecoder<T>,
            handler: (T) -> Unit,
            errorHandler: (Map<String, Any?>) -> Unit
    ) {
        routes[parser.getMessageType()] = { raw ->
            val message = try {
                parser.decode(moshi, raw)
            } catch (e: Exception) {
                DefaultLogger.warnWithThrowable("Messaging", "Could not parse downstream message", e, "Message" to raw)
                null
            }
            if (message != null) handler(message)
            else (raw.rawData as? Map<String, Any?>)?.let(errorHandler)
        }
    }

    fun route(raw: RawDownstreamMessage) {
        val route = routes[raw.type]
        if (route == null) {
            DefaultLogger.debug("Messaging", "No handler for downstream message", "Message" to raw)
            return
        }
        try {
            route(raw)
        } catch (e: Exception) {
            DefaultLogger.errorWithThrowable("Messaging", "Handling downstream message failed", e, "Message" to raw)
        }
    }
}
