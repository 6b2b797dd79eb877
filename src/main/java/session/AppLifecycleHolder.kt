/*
 * Process-wide slot for the shared activity resume tracker, filled lazily by SessionTrackerHolder.
 */
package session

import ir.dorravo.sessionflow.ActivityResumeTracker

object AppLifecycleHolder {
    internal var listener: ActivityResumeTracker? = null
}
