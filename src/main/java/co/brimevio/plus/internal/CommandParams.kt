package co.brimevio.plus.internal

import debug.CommandInput

/** A debug command's parameters from its downstream message; a command may consume them. */
class CommandParams(val params: MutableList<String>) : CommandInput
