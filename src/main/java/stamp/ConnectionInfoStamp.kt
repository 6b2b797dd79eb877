/*
 * Describes the current network for the connection stamp by asking the Metrix connectivity tracker
 * for its connection info. The map always carries connectionType and gains extra keys only for the
 * cellular and Wi-Fi subtypes.
 */
package stamp

import app.internal.core.ComponentRegistry
import device.ConnectionInfo
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.Stamp
import ir.dorravo.store.stamp.StampType

object ConnectionInfoStamp : Stamp() {
    override val type = StampType.CONNECTION
    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val connectionInfo = metrix.provideConnectivityTracker().getConnectionInfo()
        return mutableMapOf<String, Any?>().apply {
            this["connectionType"] = connectionInfo.connectionType
            // The is-check smart-casts connectionInfo so the cellular fields can be read; seven
            // keys are added, with dataAvailability fixed to true.
            if (connectionInfo is ConnectionInfo.Cellular) {
                this["networkType"] = connectionInfo.networkType
                this["dataAvailability"] = true
                this["networkGeneration"] = connectionInfo.networkGeneration
                this["mnc"] = connectionInfo.mnc
                this["mcc"] = connectionInfo.mcc
                this["gsmCid"] = connectionInfo.gsmCid
                this["gsmLac"] = connectionInfo.gsmLac
            } else if (connectionInfo is ConnectionInfo.Wifi) {
                // Wi-Fi adds only the router BSSID; any other subtype leaves connectionType as the
                // only key.
                this["wifiRouterBSSId"] = connectionInfo.bssId
            }
        }
    }
}
