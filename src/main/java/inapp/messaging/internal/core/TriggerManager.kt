package inapp.messaging.internal.core

import analytics.EventListener
import co.brimevio.plus.analytics.event.Event
import co.brimevio.plus.inappmessaging.messages.downstream.PiamMessage
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.Collections
import java.util.concurrent.TimeUnit

/** One moment to check the kept messages: an event by name, an app open, or a time tick. */
class PiamTrigger(val event: String?, val timed: Boolean)

/** A source of triggers: fired by the app's lifecycle or its events, or ticking on its own. */
class Trigger(ticks: Flowable<PiamTrigger> = Flowable.empty()) {
    private val fired = PublishProcessor.create<PiamTrigger>().toSerialized()
    val stream: Flowable<PiamTrigger> = fired.onBackpressureBuffer().mergeWith(ticks)

    fun fire(event: String?) = fired.onNext(PiamTrigger(event, false))
}

/** The kept in-app messages by id, and the triggers on which they are checked for display. */
class TriggerManager {
    val messages: MutableMap<String, PiamMessage> = Collections.synchronizedMap(LinkedHashMap())
    val foregroundTrigger = Trigger()
    val eventTrigger = Trigger()
    val timeTrigger = Trigger(Flowable.interval(1, TimeUnit.MINUTES).map { PiamTrigger(null, true) })
}

/** Fires the event trigger for each event that the analytics part tracks. */
class EventTriggerListener(private val trigger: Trigger) : EventListener {
    override fun onEventTriggered(event: Event) = onEventTriggered(event.name)

    override fun onEventTriggered(event: String) {
        trigger.fire(event)
    }
}
