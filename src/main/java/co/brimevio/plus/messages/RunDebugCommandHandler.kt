package co.brimevio.plus.messages

import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import co.brimevio.plus.internal.BrimevioDebug

/**
 * Stateless, so one shared object serves every message.
 */
internal object RunDebugCommandHandler :
        (RunDebugCommandMessage) -> Unit {

    override fun invoke(message: RunDebugCommandMessage) {
        BrimevioDebug().runDebugCommand(message)
    }
}
