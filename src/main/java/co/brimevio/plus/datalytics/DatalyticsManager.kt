package co.brimevio.plus.datalytics

import app.utils2.toCollectorSettings
import co.brimevio.plus.datalytics.messages.upstream.CollectedDataMessage
import co.brimevio.plus.datalytics.tasks.DatalyticsCollectionTask
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.messaging.PostOffice
import renvidor.BrimevioComponent

/**
 * Schedules the collection of each collectable with the settings the config gives it, and sends
 * what a collection run gathers upstream with its send priority.
 */
class DatalyticsManager(private val config: BrimevioConfig, private val postOffice: PostOffice) {
    fun scheduleCollections(component: BrimevioComponent) {
        Collectable.values().forEach { component.scheduleDatalyticsTask(DatalyticsCollectionTask(it, config.toCollectorSettings(it))) }
    }

    fun collect(collectable: Collectable) {
        postOffice.sendMessage(CollectedDataMessage(collectable), config.toCollectorSettings(collectable).priority)
    }
}
