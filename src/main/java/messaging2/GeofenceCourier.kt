package messaging2

import android.location.Location
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import io.reactivex.Maybe as i_2
import io.reactivex.Observable as n_2
import io.reactivex.Single as t_2
import app.util.Duration as ExpirationTime

/**
 * Registered in CourierRegistry under name. A later provider with the same name replaces the
 * earlier one.
 */
interface GeofenceCourier {

    val name: String

    fun isAvailable(): t_2<Boolean>

    fun addGeofence(geofenceMessage: GeofenceMessage): t_2<Boolean>
    fun unregisterGeofence(messageId: String): t_2<Boolean>

    fun getGeofenceEvents(): n_2<String>

    fun getLastLocation(): i_2<Location>
    fun requestLocation(expTime: ExpirationTime): i_2<Location>
    fun stopMonitoring(duration: ExpirationTime)
}
