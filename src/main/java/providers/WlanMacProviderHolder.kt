/*
 * Holds one process-wide WLAN MAC provider, null until it is assigned.
 */
package providers

import ir.dorravo.device.WlanMacProvider

object WlanMacProviderHolder {
    var instance: WlanMacProvider? = null
}
