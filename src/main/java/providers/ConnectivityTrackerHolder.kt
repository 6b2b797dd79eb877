/*
 * Holds one process-wide connectivity tracker, null until something assigns it.
 */
package providers

import ir.dorravo.device.ConnectivityTracker

object ConnectivityTrackerHolder {
    var instance: ConnectivityTracker? = null
}
