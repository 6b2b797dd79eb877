/*
 * Process-wide mutable slot for a nullable string value, null until assigned.
 */
package session2

object ConfigValueHolder {
    var value: String? = null
}
