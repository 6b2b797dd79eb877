/*
 * Holds one process-wide device identifier provider, null until it is assigned.
 */
package providers

import ir.dorravo.device.DeviceIdentifierProvider

object DeviceIdentifierProviderHolder {
    var instance: DeviceIdentifierProvider? = null
}
