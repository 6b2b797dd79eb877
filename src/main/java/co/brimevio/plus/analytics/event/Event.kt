package co.brimevio.plus.analytics.event

/** A tracked analytics event, as event listeners receive it. */
class Event(val name: String, val action: EventAction)
