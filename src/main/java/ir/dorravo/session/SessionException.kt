/*
 * An exception whose data holds name–value pairs beside its message.
 */
package ir.dorravo.session

class SessionException(message: String, vararg val data: Pair<String, Any>) : Exception(message)
