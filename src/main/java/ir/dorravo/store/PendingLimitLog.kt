/*
 * Fills an aggregated log item saying how many events of the event's payload type were ignored,
 * attaching that type's current pending count from the store.
 */
package ir.dorravo.store

import event.EventBase
import ir.dorravo.internal.log.MetrixLogger

internal class PendingLimitLog(
    private val event: EventBase,
    private val store: EventStore
) : (MetrixLogger.AggregatedLogItem) -> Unit {
    override fun invoke(item: MetrixLogger.AggregatedLogItem) {
        item.message("Ignoring ${item.logs.size} events with type ${event.payloadType}, too many events of this type are already pending")
        item.withData("Pending Count", store.pendingCounts[event.payloadType])
    }
}
