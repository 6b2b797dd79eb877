/*
 * Returns the session tracker currently held in SessionTrackerHolder, read on each call.
 */
package session

internal object SessionTrackerProvider {
    fun get(): SessionTracker = SessionTrackerHolder.sessionTracker
}
