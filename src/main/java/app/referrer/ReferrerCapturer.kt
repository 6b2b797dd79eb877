/*
 * Base for store-specific referrer capturers: subclasses perform the request, and this class
 * records the outcome in ReferrerStore and signals DeviceInfo. capture is the entry point, and
 * subclasses must finish each request by calling onReferrerCaptured or onReferrerUnavailable.
 */
package app.referrer

import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import lifecycle.DeviceInfo
import app.logging.GlobalLogger

abstract class ReferrerCapturer(val referrerStore: ReferrerStore, val referrerLifecycle: DeviceInfo) {
    abstract fun getSourceType(): DeviceStoreSourceType
    abstract fun requestReferrer()

    /**
     * Saving before onReferrerDone means the retrieved flag is set by the time listeners react.
     */
    fun onReferrerCaptured(referrerData: ReferrerData) {
        GlobalLogger.info("Referrer", "Referrer data of ${getSourceType().name} captured successfully", "referrer" to referrerData.toLogData())
        referrerStore.saveReferrer(getSourceType(), referrerData)
        referrerLifecycle.onReferrerDone(getSourceType())
    }

    fun capture() {
        // A stored result, even an unavailable one, blocks any new request, so each store is
        // queried at most once per persisted storage.
        if (referrerStore.isRetrieved(getSourceType())) {
            referrerLifecycle.onReferrerDone(getSourceType())
        } else {
            requestReferrer()
        }
    }

    fun onReferrerUnavailable() {
        GlobalLogger.debug("Referrer", "Referrer API not available on the ${getSourceType().name} device Store app.")
        // Stores a placeholder record so later capture calls see this source as retrieved and do
        // not retry.
        referrerStore.saveReferrer(getSourceType(), ReferrerData(false, getSourceType().name))
        referrerLifecycle.onReferrerDone(getSourceType())
    }
}
