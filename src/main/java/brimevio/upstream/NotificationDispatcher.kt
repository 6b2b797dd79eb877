package brimevio.upstream

import co.brimevio.plus.utils.BrimevioStorage
import io.reactivex.Completable
import messaging2.CourierRegistry

/**
 * Subscribes to and unsubscribes from push topics through the selected inbound courier, and keeps
 * the set of subscribed topics in storage. With addAppSuffix the topic is suffixed with the app id.
 */
class NotificationDispatcher(
        private val courierRegistry: CourierRegistry,
        private val appManifest: AppManifest,
        storage: BrimevioStorage
) {
    val subscribedTopics = storage.createStoredSet("subscribed_topics", String::class.java)

    private fun topicName(topic: String, addAppSuffix: Boolean) =
            if (addAppSuffix) "${topic}_${appManifest.appId}" else topic

    fun subscribe(topic: String, addAppSuffix: Boolean): Completable {
        val name = topicName(topic, addAppSuffix)
        val courier = courierRegistry.selectInboundCourier()
                ?: return Completable.error(co.brimevio.plus.messaging.NoAvailableCourierException())
        return courier.subscribe(name).doOnComplete { subscribedTopics.add(name) }
    }

    fun unsubscribe(topic: String, addAppSuffix: Boolean): Completable {
        val name = topicName(topic, addAppSuffix)
        val courier = courierRegistry.selectInboundCourier()
                ?: return Completable.error(co.brimevio.plus.messaging.NoAvailableCourierException())
        return courier.unsubscribe(name).doOnComplete { subscribedTopics.remove(name) }
    }
}
