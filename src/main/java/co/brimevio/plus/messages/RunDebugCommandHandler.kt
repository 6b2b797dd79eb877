package co.brimevio.plus.messages

import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import brimevio.upstream.DebugCommandManager

/**
 * Stateless, so one shared object serves every message.
 */
internal object RunDebugCommandHandler :
        (RunDebugCommandMessage) -> Unit {

    override fun invoke(message: RunDebugCommandMessage) {
        DebugCommandManager.getInstance().runCommand(message)
    }
}
