/*
 * Adapts the fused location provider and the FCM geofence manager to the GeofenceCourier
 * interface. Each location or geofence call forwards straight to one of the two, with no caching
 * or state of its own.
 */
package app.fcm

import android.location.Location
import app.util.Duration
import co.brimevio.plus.fcm.geofence.FcmGeofenceManager
import co.brimevio.plus.fcm.utils.FusedLocationProvider
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import messaging2.GeofenceCourier
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class GoogleGeoProvider(
    val locationUtils: FusedLocationProvider,
    val geofenceManager: FcmGeofenceManager
) : GeofenceCourier {

    override fun getLastLocation(): Maybe<Location> {
        return locationUtils.getLastLocation()
    }

    override fun isAvailable(): Single<Boolean> {
        return locationUtils.isLocationAvailable()
    }

    override fun unregisterGeofence(id: String): Single<Boolean> {
        return geofenceManager.removeGeofence(id)
    }

    /**
     * Uses the timeout-bounded last-location lookup rather than requestLocationUpdates.
     */
    override fun requestLocation(timeout: Duration): Maybe<Location> {
        return locationUtils.getLastLocationWithTimeout(timeout)
    }

    /**
     * Reads providerName at call time, so its later declaration is already set; the value differs
     * from the toString text.
     */
    override val name: String
        get() = providerName

    override fun addGeofence(message: GeofenceMessage): Single<Boolean> {
        return geofenceManager.addGeofence(message)
    }

    override fun requestLocationUpdates(timeout: Duration) {
        locationUtils.requestLocationUpdates(timeout)
    }

    /**
     * Passes on the manager's event stream as is.
     */
    override fun getGeofenceEvents(): Observable<String> {
        return geofenceManager.geofenceEvents
    }

    override fun toString(): String {
        return "Google Geo Provider"
    }

    val providerName = "fcm"
}
