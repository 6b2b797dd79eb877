/*
 * Persists per-source referrer results in two stored maps keyed by the DeviceStoreSourceType name:
 * a retrieved flag and the ReferrerData itself.
 */
package app.referrer

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import app.internal.core.StringMap

class ReferrerStore(metrixStorage: MetrixStorage) {
    val retrievedFlags: StringMap<Boolean> =
        metrixStorage.storedMap("referrer_retrieved", Boolean::class.javaObjectType)
    val referrerDataStore: StringMap<ReferrerData> =
        metrixStorage.storedMap("referrer_data", ReferrerData::class.java)

    fun saveReferrer(sourceType: DeviceStoreSourceType, referrer: ReferrerData) {
        // The flag is written alongside the data, so isRetrieved becomes true whether the record
        // is real or an unavailable placeholder.
        retrievedFlags[sourceType.name] = true
        referrerDataStore[sourceType.name] = referrer
    }

    /**
     * A source with no flag entry counts as not retrieved.
     */
    fun isRetrieved(sourceType: DeviceStoreSourceType) =
        retrievedFlags[sourceType.name] ?: false

}
