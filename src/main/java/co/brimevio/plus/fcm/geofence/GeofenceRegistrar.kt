package co.brimevio.plus.fcm.geofence

import co.brimevio.plus.datalytics.geofence.GeofenceManager
import co.brimevio.plus.internal.TaskRunner
import logging.DefaultLogger

/**
 * Registers the kept geofences with Play services again when the SDK starts, as Play services
 * drops them when the phone restarts or the app is updated; a geofence past its expiry is dropped
 * instead.
 */
class GeofenceRegistrar(private val geofences: GeofenceManager, private val geofenceManager: FcmGeofenceManager) {
    fun registerGeofences() = TaskRunner.runOnCpuThread {
        val now = System.currentTimeMillis()
        geofences.geofences.values.toList().forEach { geofence ->
            if (geofence.expirationDate?.let { it.time <= now } == true) {
                geofences.geofences.remove(geofence.id)
            } else {
                geofenceManager.addGeofence(geofence).subscribe({}, { e ->
                    DefaultLogger.warnWithThrowable("Datalytics", "Geofence registration failed", e, "Id" to geofence.id)
                })
            }
        }
    }
}
