package co.brimevio.plus.datalytics.component

import co.brimevio.plus.datalytics.geofence.GeofenceManager

/** The datalytics part of the SDK, as the component locator holds it. */
class DatalyticsComponent(private val geofenceManager: GeofenceManager) {
    fun triggeredGeofenceStore(): GeofenceManager = geofenceManager
}
