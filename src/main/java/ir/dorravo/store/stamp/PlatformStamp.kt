/*
 * Builds the platform stamp from the Metrix component. It always includes the system's platform
 * info. The device identifiers are added only when the task queue's ifEnabled runs its block;
 * otherwise that part is an empty map.
 */
package ir.dorravo.store.stamp

import app.di.MetrixComponent
import app.internal.core.ComponentRegistry
import ir.dorravo.internal.MetrixException

/**
 * The platform and, where the user configuration allows it, the device identifiers.
 */
object PlatformStamp : Stamp() {
    override val type = StampType.PLATFORM

    override fun collectData(): Map<String, Any?> {
        // Without a registered Metrix component, collecting this stamp throws.
        val metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val identifiers = metrix.getTaskQueue().ifEnabled {
            val advertising = metrix.provideInstallReferrer().advertisingInfo.value
            val oaid = metrix.provideInstallReferrer().defaultIdentifiers
            mapOf(
                "androidId" to metrix.getStorageProvider().getAndroidId(),
                "gaid" to advertising?.advertisingId,
                "limitAdTrackingEnabled" to advertising?.limitAdTrackingEnabled,
                "oaid" to oaid.oaid,
                "oaidLimitAdTrackingEnabled" to oaid.limited,
                "wlanMac" to metrix.provideSessionTracker().getWlanMacAddress()
            )
        }.orEmpty()
        // With map plus, on a duplicate key the identifier's value replaces the platform info's.
        return metrix.provideSystemInfo().getPlatformInfo() + identifiers
    }
}
