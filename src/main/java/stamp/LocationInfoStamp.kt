/*
 * Reports the device location for the location stamp as lat, lon and a nested address map, all
 * taken from the Metrix device info provider.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.Stamp
import ir.dorravo.store.stamp.StampType

object LocationInfoStamp : Stamp() {
    override val type = StampType.LOCATION

    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val locationInfo = metrix.provideDeviceInfo().getLocation()
        // A null location or address gives null entries instead of failing, so all three keys are
        // always present.
        val address = locationInfo?.address?.toMap()
        return mapOf(
            "lat" to locationInfo?.lat,
            "lon" to locationInfo?.lon,
            "address" to address
        )
    }
}
