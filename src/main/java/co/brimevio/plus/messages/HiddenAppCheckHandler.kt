package co.brimevio.plus.messages

import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import messaging.MessagingComponents
import messaging2.RawDownstreamMessage

internal class HiddenAppCheckHandler(private val context: MessagingComponents) :
        (RawDownstreamMessage) -> Unit {

    /**
     * The incoming message content is ignored. The reply carries only the hidden-app info.
     */
    override fun invoke(message: RawDownstreamMessage) {
        context.run {
            postOffice.sendUpstream(CheckHiddenAppUpstreamMessage(applicationInfoHelper.getHiddenAppInfo()))
        }
    }
}
