package co.brimevio.plus.datalytics

import app.util.hours
import co.brimevio.plus.messaging.SendPriority
import messaging2.MessageMixin
import metadata.LocationInfoProvider
import metadata.NetworkInfoProvider

/**
 * A collectable: data the SDK collects on a schedule. [id] names it in its config keys and its
 * task, [defaultSettings] holds its default settings; a run sends a message of [messageType]
 * holding what its mixins give.
 */
enum class Collectable(val id: String, val messageType: Int, val defaultSettings: CollectorSettings,
                       val mixins: () -> List<MessageMixin>) {
    DEVICE_STATE("device_state", 72,
            CollectorSettings(hours(6L), hours(1L), SendPriority.WHENEVER, 3),
            { listOf(LocationInfoProvider(true), NetworkInfoProvider(true)) })
}
