/*
 * Stores geofence messages and their send counters in persistent maps keyed by geofence id.
 * addGeofence registers a fence and clears its counters, and onGeofenceTriggered checks those
 * counters before sending the stored payload upstream with immediate priority.
 */
package co.brimevio.plus.datalytics.geofence

import app.util.RandomUtils
import app.util.TimeSource
import brimevio.core.BrimevioMoshi
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessageJsonAdapter
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.BrimevioStorage
import logging.DefaultLogger
import messaging2.CourierRegistry
import messaging2.ObjectUpstreamMessage

/**
 * Keeps each geofence message under its geofence id and hands the geofence to every geofence
 * courier; a transition of a kept geofence sends the message stored with it upstream, at most
 * limit times and not again within rate_limit of the last send, when the message gives them.
 */
class GeofenceManager(
        storage: BrimevioStorage,
        moshi: BrimevioMoshi,
        private val couriers: CourierRegistry,
        private val postOffice: PostOffice
) {
    val geofences = storage.createStoredMap("geofences", GeofenceMessage::class.java,
            GeofenceMessageJsonAdapter(moshi.moshi))
    /**
     * How many times each geofence's message has been sent since it was last added.
     */
    private val sendCounts = storage.createStoredMap("geofence_send_counts", Int::class.javaObjectType,
            moshi.adapter(Int::class.javaObjectType))
    /**
     * The time of each geofence's last send, in milliseconds as TimeSource gives it, used for the
     * rate limit check.
     */
    private val lastSends = storage.createStoredMap("geofence_last_sends", Long::class.javaObjectType,
            moshi.adapter(Long::class.javaObjectType))

    fun addGeofence(message: GeofenceMessage) {
        geofences[message.id] = message
        // Adding a geofence again with the same id replaces it and restarts its limit and
        // rate-limit counting.
        sendCounts.remove(message.id)
        lastSends.remove(message.id)
        // Each geo courier is asked separately; a failure is only logged for that courier and is
        // not retried.
        couriers.geoProviders.forEach { courier ->
            courier.addGeofence(message).subscribe({ added ->
                DefaultLogger.info("Datalytics", "Geofence registered", "Id" to message.id, "Added" to added)
            }, { e ->
                DefaultLogger.warnWithThrowable("Datalytics", "Geofence registration failed", e,
                        "Id" to message.id, "Courier" to courier.name)
            })
        }
    }

    fun onGeofenceTriggered(id: String) {
        val geofence = geofences[id]
        if (geofence == null) {
            DefaultLogger.warn("Datalytics", "Unknown geofence triggered", "Id" to id)
            return
        }
        val count = sendCounts[id] ?: 0
        val lastSend = lastSends[id]
        val now = TimeSource.now().toMillis()
        // A null limit or rateLimit means that check is not made. For example, a limit of 3 with 3
        // sends stops here, and a rateLimit of 10 minutes with the last send 4 minutes ago also
        // stops here.
        if (geofence.limit?.let { count >= it } == true ||
                (geofence.rateLimit != null && lastSend != null && now - lastSend < geofence.rateLimit.toMillis())) {
            DefaultLogger.debug("Datalytics", "Geofence trigger over its limit", "Id" to id, "Sent" to count)
            return
        }
        // The counters are updated before the send is queued.
        sendCounts[id] = count + 1
        lastSends[id] = now
        postOffice.sendMessage(ObjectUpstreamMessage(GeofenceMessage.getMessageType(), RandomUtils.randomString(),
                TimeSource.now(), geofence.message), SendPriority.IMMEDIATE)
    }
}
