/*
 * Shared slot for the EventStore that PostOfficeProvider creates when empty.
 */
package event

import ir.dorravo.store.EventStore

internal object PostOfficeHolder {
    var postOfficeInstance: EventStore? = null
}
