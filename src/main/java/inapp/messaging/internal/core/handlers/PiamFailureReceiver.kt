package inapp.messaging.internal.core.handlers

import co.brimevio.plus.utils.log.PlogGlobals

/** Logs an in-app message that could not be parsed, with its id. */
class PiamFailureReceiver(downstreamHandler: DownstreamHandler) : (Map<String, Any?>) -> Unit {
    override fun invoke(data: Map<String, Any?>) {
        PlogGlobals.log.warn("InAppMessaging", "Could not parse in-app message", "Id" to data["message_id"])
    }
}
