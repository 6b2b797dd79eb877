/*
 * Classifies the active network into a NetworkType from ConnectivityManager's capabilities. For
 * wifi it adds details read from WifiManager. For cellular it adds the carrier name and code from
 * the TelephonyManager passed in.
 */
package co.brimevio.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import app.util.WifiNetwork

/** The kind of network the device is on. */
sealed class NetworkType {
    /**
     * Chosen when there is no active network or its capabilities can't be read.
     */
    object None : NetworkType()
    class Wifi(val wifiNetwork: WifiNetwork?) : NetworkType()
    class Mobile(val networkName: String?, val operator: String?) : NetworkType()
    /**
     * Chosen when there is no ConnectivityManager, or when the transport is neither wifi nor
     * cellular, such as ethernet.
     */
    object Unknown : NetworkType()
}

class NetworkInfoHelper(private val context: Context, private val telephonyManager: TelephonyManager?) {
    fun getNetworkType(): NetworkType {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkType.Unknown
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?: return NetworkType.None
        return when {
            // Wifi is tested first, so a network that reports both transports counts as wifi.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi(wifiNetwork())
            // With no TelephonyManager, both fields of Mobile are null.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NetworkType.Mobile(telephonyManager?.networkOperatorName, telephonyManager?.networkOperator)
            else -> NetworkType.Unknown
        }
    }

    /** The wifi the device is on: its name, access point and signal; null when it can't be read. */
    @Suppress("DEPRECATION")
    private fun wifiNetwork(): WifiNetwork? = try {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.connectionInfo?.let {
            // Android returns the SSID wrapped in double quotes, so "Home" becomes Home here. A
            // missing BSSID becomes an empty string.
            WifiNetwork(it.ssid.trim('"'), it.bssid.orEmpty(), it.rssi)
        }
    } catch (e: Exception) {
        // Any exception while reading the wifi info gives a Wifi type with no network details
        // rather than failing the whole lookup.
        null
    }
}
