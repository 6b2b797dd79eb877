/*
 * Declares the contract for a geofence and location provider: an availability check, adding
 * geofences and removing them by message id, a stream of geofence event strings, and one-shot or
 * ongoing location requests.
 */
package messaging2

import android.location.Location
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import app.util.Duration

interface GeofenceCourier {

    val name: String

    fun isAvailable(): Single<Boolean>

    fun addGeofence(geofenceMessage: GeofenceMessage): Single<Boolean>
    fun unregisterGeofence(messageId: String): Single<Boolean>

    fun getGeofenceEvents(): Observable<String>

    fun getLastLocation(): Maybe<Location>
    fun requestLocation(duration: Duration): Maybe<Location>
    fun requestLocationUpdates(duration: Duration)
}
