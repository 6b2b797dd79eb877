/*
 * Holds the session dependencies, null until something assigns them.
 */
package session2

object LegacySupportHolder {
    var legacySupport: SessionDependencies? = null
}
