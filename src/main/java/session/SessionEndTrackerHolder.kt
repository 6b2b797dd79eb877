/*
 * Holds one process-wide session end tracker, null until it is assigned.
 */
package session

internal object SessionEndTrackerHolder {
    var instance: SessionEndTracker? = null
}
