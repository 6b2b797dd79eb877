/*
 * Reads the hardware address of the network interface named wlan0 and formats it as
 * colon-separated uppercase hex. It returns null without ACCESS_WIFI_STATE, when no such interface
 * exists, when the address is empty, or when any error is thrown.
 */
package ir.dorravo.device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import manifest.utils.DeviceInfoHelper
import java.net.NetworkInterface
import java.util.Collections

class WlanMacProvider(
    val context: Context,
    val deviceInfoHelper: DeviceInfoHelper,
) {
    val telephonyManager by lazy { context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager }
    val wifiManager by lazy { context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getWlanMacAddress(): String? {
        // To Obtain device MAC address should use ACCESS_WIFI_STATE permission.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) !=
            PackageManager.PERMISSION_GRANTED
        )
            return null

        return try {
            // The name match ignores case. For example, the bytes 0x0A, 0x1B format to "0A:1B:",
            // and dropLast then removes the trailing colon to give "0A:1B".
            Collections.list(NetworkInterface.getNetworkInterfaces())
                .find { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(separator = "", transform = { String.format("%02X:", it) }) // convert byte array to string
                ?.let { if (it.isEmpty()) null else it } // return null if it is empty
                ?.dropLast(1) // remove trailing char
        } catch (e: Throwable) {
            // Any throwable from enumeration or formatting yields null instead of propagating.
            null
        }
    }
}
