/*
 * Caches events in memory and persists them to a private SharedPreferences file keyed by event
 * slug. addEvent and removeEvents update pending in-memory collections and publish each change on
 * changeSubject, which subscribeToChanges writes to preferences in debounced batches. getEvents
 * folds pending additions and removals into the cache lazily, and restoreEvents loads persisted
 * events at startup and queues deletion of unparsable entries.
 */
package ir.dorravo.store

import android.content.Context
import app.internal.core.MoshiHolder
import app.logging.GlobalLogger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import event.EventBase
import event.StoredEventRef
import event.StoredEventRef.EventIdItem
import event.StoredEventRef.StoredEventItem
import ir.dorravo.internal.utils.common.rx.subscribe
import ir.dorravo.messaging.EventRestoreException
import java.io.IOException
import utils.millis
import reactive.ChangeSubject
import session2.ServerConfigHolder

/**
 * This class plays the role of a store service for Metrix events.
 * It receives new events and stores/removes them from the local storage.
 */
class EventStore(
    private val metrixConfig: ServerConfigHolder,
    moshi: MoshiHolder,
    context: Context
) {

    /**
     * Each key is an event slug and each value that event as JSON; restoreEvents treats every key
     * in this file as an event.
     */
    private val preferences = context.getSharedPreferences(
        "metrix_event_store",
        Context.MODE_PRIVATE
    )
    private val eventAdapter: JsonAdapter<EventBase> = moshi.adapter(EventBase::class.java)
    private val changeSubject = ChangeSubject<StoredEventRef>()

    // Number of pending events for each event type.
    internal val pendingCounts = mutableMapOf<EventType, Int>()

    // In-memory cache of the stored events, returned by getEvents.
    private var storedEvents: List<EventBase> = listOf()

    /**
     * Events added or restored since the last getEvents call, merged into storedEvents on the next
     * call.
     */
    private var pendingEvents = mutableListOf<EventBase>()

    /**
     * Slugs removed since the last getEvents call, filtered out of the cache there.
     */
    private var droppedIds: MutableSet<String> = mutableSetOf()

    /**
     * Slugs loaded by restoreEvents and not yet removed; only these are accepted by a non-forced
     * addEvent.
     */
    private val pendingIds = mutableSetOf<String>()

    init {
        // Subscribing at construction lets changes published later, including deletions queued by
        // restoreEvents, reach the batch writer.
        subscribeToChanges()
    }

    /**
     * Pending events are appended before dropped slugs are filtered, so an event both added and
     * removed is excluded. For example, stored [a, b], pending [c] and dropped {b} give [a, c],
     * the new cache.
     */
    fun getEvents(): List<EventBase> {
        var currentEvents = storedEvents
        if (pendingEvents.isNotEmpty()) {
            currentEvents = storedEvents + pendingEvents
            pendingEvents = mutableListOf()
        }
        if (droppedIds.isNotEmpty()) {
            currentEvents = currentEvents.filterNot { droppedIds.contains(it.slug) }
            droppedIds = mutableSetOf()
        }
        storedEvents = currentEvents
        return currentEvents
    }

    fun incrementPendingCount(type: EventType) {
        pendingCounts[type] = (pendingCounts[type] ?: 0) + 1
    }

    fun addEvent(event: EventBase, force: Boolean = true): Boolean {
        // Unless forced, only events whose ids were restored from storage are persisted.
        return if (force || pendingIds.contains(event.slug)) {
            pendingEvents.add(event)
            changeSubject.publish(StoredEventItem(event))
            true
        } else {
            false
        }
    }

    /**
     * Drops the events from the cache and, on the next flush, from storage.
     */
    fun removeEvents(events: List<EventBase>) {
        for (event in events) {
            droppedIds.add(event.slug)
            pendingIds.remove(event.slug)
            // A missing count is treated as 1, so it becomes 0; for example 2 drops to 1, and the
            // count never goes below zero.
            pendingCounts[event.payloadType] = ((pendingCounts[event.payloadType] ?: 1) - 1).coerceAtLeast(0)
            changeSubject.publish(EventIdItem(event.slug))
        }
    }

    private fun subscribeToChanges() {
        val changes = mutableListOf<StoredEventRef>()
        // The first subscription gathers every change; the debounced one runs once changes pause
        // for debounceInterval and writes the batch in publish order, so adding then removing a
        // slug leaves no key.
        subscribe(changeSubject) { changes.add(it) }
        subscribe(changeSubject.debounce(debounceInterval)) {
            if (changes.isNotEmpty()) {
                GlobalLogger.trace("EventStore", "Persisting ${changes.size} changes in event store")
                val editor = preferences.edit()
                for (itemChange in changes) {
                    when (itemChange) {
                        is StoredEventItem -> eventAdapter.toJson(itemChange.storedEvent)
                            .let { serializedEvent ->
                                editor
                                    .putString(
                                        itemChange.storedEvent.slug,
                                        serializedEvent
                                    )
                                    .apply()
                            }
                        is EventIdItem -> editor.remove(itemChange.eventId)
                    }
                }
                editor.apply()
                changes.clear()
            }
        }
    }

    /**
     * Restores the persisted events.
     * Returns a delivery type signaling what strategy should be used to schedule
     * these events in the delivery system, or null if no event could be restored.
     */
    fun restoreEvents(): DeliveryType? {
        try {
            val eventIds = preferences.all.keys
            val invalidEventFiles = mutableListOf<String>()
            val loadedEvents = mutableListOf<EventBase>()
            if (eventIds.isNotEmpty()) {
                var maxRequestedType = DeliveryType.WHENEVER
                @Suppress("LoopToCallChain")
                for (eventId in eventIds) {
                    // Blank values are skipped without counting as invalid, so when every entry is
                    // blank the result is still WHENEVER.
                    val serializedEvent: String? = preferences.getString(eventId, "")
                    if (!serializedEvent.isNullOrBlank()) {
                        val event: EventBase? = try {
                            eventAdapter.fromJson(serializedEvent)
                        } catch (ex: Exception) {
                            // Only parse failures mark the key invalid; any other exception
                            // escapes to the outer catch, which logs it and returns null without
                            // loading any event.
                            when (ex) {
                                is IOException, is JsonDataException -> {
                                    GlobalLogger.warnWithThrowable(
                                        "EventStore",
                                        "Unable to recover persisted event",
                                        ex,
                                        "Event Data" to serializedEvent
                                    )
                                    invalidEventFiles.add(eventId)
                                    null
                                }
                                else -> throw ex
                            }
                        }
                        if (event != null) {
                            loadedEvents.add(event)
                            incrementPendingCount(event.payloadType)
                            // Keeps the highest delivery type by DeliveryType's ordering, starting
                            // from WHENEVER.
                            if (event.deliveryType > maxRequestedType) {
                                maxRequestedType = event.deliveryType
                            }
                        }
                    }
                }
                pendingEvents.addAll(loadedEvents)
                pendingIds.addAll(loadedEvents.map { it.slug })
                GlobalLogger.debug(
                    "EventStore",
                    "Restored ${eventIds.size} pending events, will schedule with priority $maxRequestedType",
                    "Event Types" to loadedEvents.groupBy { it.payloadType }.map { it.key to it.value.size }.toMap()
                )
                for (invalidEventFile in invalidEventFiles) {
                    // Publishing the key as a removal makes the next debounced flush delete the
                    // unreadable entry.
                    changeSubject.publish(EventIdItem(invalidEventFile))
                }
                // Null only when every stored key failed to parse.
                return if (invalidEventFiles.size != eventIds.size) maxRequestedType
                else null
            }
        } catch (ex: Exception) {
            GlobalLogger.errorFromThrowable(
                "Event",
                EventRestoreException("Restoring events failed", ex)
            )
        }
        return null
    }

    companion object {
        /**
         * One second; changes arriving faster than this keep postponing the write.
         */
        private val debounceInterval = 1000L.millis
    }
}
