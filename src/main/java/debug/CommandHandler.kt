package debug

/** A debug command runner of one SDK part; handle is true when it knows commandId and ran it. */
interface CommandHandler {
    fun handle(commandId: String, input: CommandInput): Boolean
}
