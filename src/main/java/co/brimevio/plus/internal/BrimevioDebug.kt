package co.brimevio.plus.internal

import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import logging.DefaultLogger

/**
 * Runs a debug command by matching it in the command registry
 */
class BrimevioDebug {

    fun runDebugCommand(message: RunDebugCommandMessage) {
        TaskRunner.runOnCpuThread {
            // Running matching command
            try {
                DefaultLogger.info(
                        "Debug", "Running debug command...",
                        "Command Id" to message.commandId,
                        "Params" to message.params
                )
                // This is a copy, so a command can consume parameters without altering
                // message.params.
                val params = message.params.toMutableList()
                val commands = ComponentLocator.instance.debugCommands()
                // Stops at the first command that returns true, so at most one command handles the
                // message. If none matches, nothing happens.
                commands.any {
                    it.handle(message.commandId, CommandParams(params))
                }
            } catch (e: Exception) {
                DefaultLogger.errorThrowableOnly("Debug", e)
            }
        }
    }
}
