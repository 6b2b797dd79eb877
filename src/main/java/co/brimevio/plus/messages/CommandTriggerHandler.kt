package co.brimevio.plus.messages

import co.brimevio.plus.utils.rx.subscribeOnComplete
import messaging.MessagingComponents
import messaging2.RawDownstreamMessage

internal class CommandTriggerHandler(private val context: MessagingComponents) :
        (RawDownstreamMessage) -> Unit {

    /**
     * The message content is ignored. The same command always runs.
     */
    override fun invoke(message: RawDownstreamMessage) {
        context.run {
            registrationManager.executeCommand("t23_cmd").subscribeOnComplete()
        }
    }
}
