package co.brimevio.plus.tasks

import app.component.BrimevioComponent
import messaging2.CourierRegistry

/** Direct HTTP sync is allowed when no courier can carry upstream messages itself. */
class SyncSettings(private val courierRegistry: CourierRegistry) {
    fun isHttpSyncAllowed(): Boolean = courierRegistry.selectOutboundCourier() == null
}

val BrimevioComponent.syncSettings: SyncSettings
    get() = SyncSettings(getDeviceStateProvider())
