package messaging2

import android.location.Location
import co.brimevio.plus.messages.downstream.GeofenceMessage
import sa.i_2
import sa.n_2
import sa.t_2
import util.ExpirationTime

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
