/*
 * Read-only access to stored referrer records, substituting a default ReferrerData where a source
 * has none.
 */
package app.referrer

import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData

class ReferrerRepository(private val referrerStore: ReferrerStore) {
    fun getAll(): List<ReferrerData> {
        // One entry per source type in enum declaration order; a never-captured source yields
        // ReferrerData() instead of being skipped.
        return DeviceStoreSourceType.values().map {
            referrerStore.referrerDataStore[it.name] ?: ReferrerData()
        }
    }

    fun getData(sourceType: DeviceStoreSourceType = DeviceStoreSourceType.GOOGLE_PLAY): ReferrerData {
        return referrerStore.referrerDataStore[sourceType.name] ?: ReferrerData()
    }
}
