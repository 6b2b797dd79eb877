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
 * courier; a transition of a kept geofence sends the message stored with it upstream.
 */
class GeofenceManager(
        storage: BrimevioStorage,
        moshi: BrimevioMoshi,
        private val couriers: CourierRegistry,
        private val postOffice: PostOffice
) {
    val geofences = storage.createStoredMap("geofences", GeofenceMessage::class.java,
            GeofenceMessageJsonAdapter(moshi.moshi))

    fun addGeofence(message: GeofenceMessage) {
        geofences[message.id] = message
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
        postOffice.sendMessage(ObjectUpstreamMessage(GeofenceMessage.getMessageType(), RandomUtils.randomString(),
                TimeSource.now(), geofence.message), SendPriority.IMMEDIATE)
    }
}
