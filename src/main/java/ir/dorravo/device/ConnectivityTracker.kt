/*
 * Classifies the current connection as not connected, Wi-Fi, cellular or unknown, using the
 * platform's connectivity, telephony and Wi-Fi services. getConnectionInfo picks the kind from the
 * active network. A Wi-Fi result then adds the access point's BSSID, and a cellular result adds
 * the network type, generation, operator codes and GSM cell ids. Each service is looked up lazily
 * once and may be null. Reads that can throw are caught, so the result degrades to null fields or
 * Unknown.
 */
package ir.dorravo.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import device.ConnectionInfo

/**
 * Reads the active connection from the system services.
 */
class ConnectivityTracker(private val context: Context) {

    private val connectivityManager by lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    private val telephonyManager by lazy {
        context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }
    private val wifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    }

    @Suppress("DEPRECATION")
    fun getConnectionInfo(): ConnectionInfo {
        val networkInfo = try {
            connectivityManager?.activeNetworkInfo
        } catch (e: SecurityException) {
            // A SecurityException while reading the network state makes the whole answer Unknown
            // rather than NotConnected.
            return ConnectionInfo.Unknown
        }
        // No active network, or one that is not connected, counts as NotConnected.
        if (networkInfo == null || !networkInfo.isConnected) return ConnectionInfo.NotConnected
        return when (networkInfo.type) {
            ConnectivityManager.TYPE_WIFI -> ConnectionInfo.Wifi(wifiBssId())
            ConnectivityManager.TYPE_MOBILE -> cellular()
            else -> ConnectionInfo.Unknown
        }
    }

    /**
     * Gives the same result as getConnectionInfo under another name.
     */
    fun getNetworkInfo() = getConnectionInfo()

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun wifiBssId(): String? = try {
        wifiManager?.connectionInfo?.bssid
    } catch (e: Exception) {
        null
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun cellular(): ConnectionInfo.Cellular {
        val tm = telephonyManager
        val networkType = try { tm?.networkType } catch (e: Exception) { null }
        // The operator string is MCC then MNC. For example, "43211" gives mcc "432" and mnc "11".
        // Exactly three characters leave mnc null, and fewer than three leave mcc null too.
        val operator = tm?.networkOperator.orEmpty()
        // Only a GSM location gives cid and lac; other location types or errors give null.
        val cellLocation = try { tm?.cellLocation as? GsmCellLocation } catch (e: Exception) { null }
        return ConnectionInfo.Cellular(
            networkType = networkType?.toString(),
            networkGeneration = networkType?.let { generation(it) },
            mnc = if (operator.length > 3) operator.substring(3) else null,
            mcc = if (operator.length >= 3) operator.substring(0, 3) else null,
            gsmCid = cellLocation?.cid,
            gsmLac = cellLocation?.lac
        )
    }

    /**
     * Maps the platform network-type constant to a generation label; unlisted types give null.
     */
    private fun generation(networkType: Int): String? = when (networkType) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN -> "2G"
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
        TelephonyManager.NETWORK_TYPE_LTE -> "4G"
        TelephonyManager.NETWORK_TYPE_NR -> "5G"
        else -> null
    }
}
