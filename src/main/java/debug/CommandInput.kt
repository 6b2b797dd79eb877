package debug

/** The parameters a debug command is run with. */
interface CommandInput
