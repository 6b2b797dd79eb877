/*
 * Holds the context, the identifier client, advertising info fetched lazily through the provider,
 * and replaceable default identifiers.
 */
package ir.dorravo.device

import android.content.Context
import model.DeviceIdentifiers
import oaid.OaidClient
import manifest.utils.AdvertisingInfoProvider

class DeviceIdentifierProvider(
    val context: Context,
    val openDeviceIdentifierClient: OaidClient,
    advertisingInfoProvider: AdvertisingInfoProvider,
)
{
    /**
     * Not fetched at construction; the provider is called on the first read of value.
     */
    val advertisingInfo = lazy { advertisingInfoProvider.getAdvertisingInfo() }
    var defaultIdentifiers: DeviceIdentifiers = DeviceIdentifiers()
}
