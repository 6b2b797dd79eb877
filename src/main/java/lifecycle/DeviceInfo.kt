package lifecycle

import ir.dorravo.internal.utils.common.LifecycleState
import ir.dorravo.referrer.DeviceStoreSourceType

/**
 * Referrer lifecycle: completes once every store's referrer was captured or found unavailable.
 */
class DeviceInfo {
    private val done = mutableSetOf<DeviceStoreSourceType>()
    val referrersDone = LifecycleState()

    @Synchronized
    fun onReferrerDone(source: DeviceStoreSourceType) {
        done.add(source)
        if (done.containsAll(DeviceStoreSourceType.values().toList())) {
            referrersDone.complete()
        }
    }
}
