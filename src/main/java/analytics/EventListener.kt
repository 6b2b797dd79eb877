/*
 * Callback contract for events, with one overload for Event objects and one for plain string
 * names.
 */
package analytics

import co.brimevio.plus.analytics.event.Event

interface EventListener {
    fun onEventTriggered(event: Event)
    fun onEventTriggered(event: String)
}
