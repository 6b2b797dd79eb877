/*
 * Queues custom and ecommerce messages on a PostOffice with SOON priority. Custom events are also
 * rebroadcast by name to local listeners; ecommerce events are not.
 */
package analytics

import co.brimevio.plus.analytics.event.EventAction
import co.brimevio.plus.analytics.messages.upstream.EcommerceMessage
import co.brimevio.plus.analytics.messages.upstream.EventMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority

import ecommerce.EcommerceEvent

import common.AnalyticsTracker
import brimevio.core.BrimevioMoshi

class EventTracker internal constructor(
    postOffice: PostOffice,
    moshi: BrimevioMoshi,
    analyticsConnector: EventBroadcaster
) : AnalyticsTracker {
    private val postOffice: PostOffice = postOffice
    private val moshi: BrimevioMoshi = moshi
    val analyticsConnector: EventBroadcaster = analyticsConnector

    fun trackEvent(name: String) {
        postOffice.sendMessage(EventMessage(name, EventAction.CUSTOM), SendPriority.SOON)
        // The message is already queued when listeners run, so a throwing listener cannot stop the
        // upload.
        analyticsConnector.dispatchEvent(name)
    }

    fun trackEcommerce(ecommerce: EcommerceEvent) {
        // Only name, price as Double, category and quantity are copied into the message.
        postOffice.sendMessage(EcommerceMessage(ecommerce.name, ecommerce.price.toDouble(), ecommerce.category, ecommerce.quantity), SendPriority.SOON)
    }
}
