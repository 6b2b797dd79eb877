/*
 * An Exception with a message and an optional cause, null by default.
 */
package ir.dorravo.internal

class MetrixException(message: String, cause: Throwable? = null) : Exception(message, cause)
