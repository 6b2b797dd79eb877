/*
 * A plain Exception subclass that carries only a message.
 */
package ir.dorravo

class MetrixManifestException(message: String) : Exception(message)
