package inapp.messaging.internal.core.handlers

import co.brimevio.plus.inappmessaging.messages.downstream.CancelPiamMessage
import co.brimevio.plus.utils.log.PlogGlobals

/** Withdraws a kept in-app message, so it is not shown any more. */
class CancelPiamReceiver(private val downstreamHandler: DownstreamHandler) : (CancelPiamMessage) -> Unit {
    override fun invoke(message: CancelPiamMessage) {
        val removed = downstreamHandler.triggerManager.messages.remove(message.messageId)
        PlogGlobals.log.info("InAppMessaging", "In-app message cancelled", "Id" to message.messageId,
                "Was kept" to (removed != null))
    }
}
