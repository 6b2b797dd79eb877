/*
 * Delivers a string event to every registered listener in the order they were added; the list is
 * unsynchronized and keeps duplicates.
 */
package analytics

import java.util.ArrayList

class EventBroadcaster {
    private val listeners: MutableList<EventListener> = ArrayList()

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun dispatchEvent(event: String){
        for (listener in listeners) {
            listener.onEventTriggered(event)
        }
    }
}
