package co.brimevio.plus.messages

import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import messaging.MessagingComponents

internal class ConfigUpdateHandler(private val context: MessagingComponents) :
        (UpdateConfigMessage) -> Unit {

    /**
     * The whole message is handed to the config unfiltered.
     */
    override fun invoke(message: UpdateConfigMessage) {
        context.brimevioConfig.updateConfig(message)
    }
}
