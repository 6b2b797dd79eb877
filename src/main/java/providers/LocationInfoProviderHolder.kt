/*
 * Holds one process-wide location info provider, null until it is assigned.
 */
package providers

import ir.dorravo.device.LocationInfoProvider

object LocationInfoProviderHolder {
    var instance: LocationInfoProvider? = null
}
