package co.brimevio.plus.messages

import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.utils.rx.subscribeOnComplete
import io.reactivex.Completable
import logging.DefaultLogger
import messaging.MessagingComponents

internal class TopicSubscriptionHandler(private val context: MessagingComponents) :
        (UpdateTopicSubscriptionMessage) -> Unit {

    override fun invoke(message: UpdateTopicSubscriptionMessage) {
        context.topicController.run {
            DefaultLogger.debug("Topic", "Handling topic subscription message. Will subscribe to " +
                    "${message.topicsToSubscribe.size} and unsubscribe from " +
                    "${message.topicsToUnsubscribe.size} topics")

            // An empty topic list yields a merge that completes at once.
            val subscribeOperation = Completable.merge(message.topicsToSubscribe.map {
                topicStore.subscribe(it, false)
            })

            val unsubscribeOperation = Completable.merge(message.topicsToUnsubscribe.map {
                topicStore.unsubscribe(it, false)
            })

            // Both batches start together, so no order is kept between subscribes and
            // unsubscribes. The first error ends the merged operation.
            val operation = Completable.merge(
                    listOf(subscribeOperation, unsubscribeOperation)
            )
            operation.subscribeOnComplete("Topic")
        }
    }
}
