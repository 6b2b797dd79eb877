package inapp.messaging.internal.core.handlers

import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import co.brimevio.plus.utils.log.PlogGlobals

/** Keeps a received in-app message until its display condition holds; one with a kept id replaces it. */
class PiamReceiver(private val downstreamHandler: DownstreamHandler) : (PiamMessage) -> Unit {
    override fun invoke(message: PiamMessage) {
        PlogGlobals.log.info("InAppMessaging", "In-app message received", "Id" to message.messageId)
        downstreamHandler.triggerManager.messages[message.messageId] = message
    }
}
