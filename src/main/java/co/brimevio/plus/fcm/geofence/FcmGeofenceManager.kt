/*
 * Turns each GeofenceMessage into a single-geofence Play services request and exposes the add and
 * remove Tasks as RxJava Singles.
 */
package co.brimevio.plus.fcm.geofence

import android.app.PendingIntent
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single

/**
 * Registers geofences with Play services' geofencing client; their transitions go to the pending
 * intent (FcmGeofenceReceiver).
 */
class FcmGeofenceManager(private val client: GeofencingClient, private val pendingIntent: PendingIntent) {
    /** Ids of triggered geofences. */
    val geofenceEvents: PublishRelay<String> = PublishRelay.create()

    fun addGeofence(message: GeofenceMessage): Single<Boolean> {
        // Expiry is the time left from now in milliseconds, so a date 60000 ms ahead gives 60000.
        // With no date the geofence never expires.
        val geofence = Geofence.Builder()
                .setRequestId(message.id)
                .setCircularRegion(message.lat, message.long, message.radius)
                .setTransitionTypes(message.trigger)
                .setExpirationDuration(message.expirationDate?.let { it.time - System.currentTimeMillis() }
                        ?: Geofence.NEVER_EXPIRE)
        // Set only when the message has a dwell time, converted to whole milliseconds like the
        // responsiveness below.
        message.dwellTime?.let { geofence.setLoiteringDelay(it.toMillis().toInt()) }
        message.responsiveness?.let { geofence.setNotificationResponsiveness(it.toMillis().toInt()) }
        // The initial trigger reuses the message's transition types only when triggerOnInit is
        // exactly true; null or false gives 0.
        val request = GeofencingRequest.Builder()
                .setInitialTrigger(if (message.triggerOnInit == true) message.trigger else 0)
                .addGeofence(geofence.build())
                .build()
        // Nothing is sent until subscription. Each subscription calls addGeofences again,
        // succeeding with true or failing with the Task's exception.
        return Single.create { emitter ->
            client.addGeofences(request, pendingIntent)
                    .addOnSuccessListener { emitter.onSuccess(true) }
                    .addOnFailureListener { emitter.onError(it) }
        }
    }

    /**
     * The id is the request id that addGeofence took from message.id.
     */
    fun removeGeofence(id: String): Single<Boolean> = Single.create { emitter ->
        client.removeGeofences(listOf(id))
                .addOnSuccessListener { emitter.onSuccess(true) }
                .addOnFailureListener { emitter.onError(it) }
    }
}
