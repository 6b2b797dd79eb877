/*
 * An Exception with a message and a cause, which may be null.
 */
package ir.dorravo.messaging

class EventRestoreException(message: String, cause: Throwable?) : Exception(message, cause)
