package co.brimevio.plus.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** The kind of network the device is on. */
sealed class NetworkType {
    object None : NetworkType()
    object Wifi : NetworkType()
    class Mobile(val networkName: String?, val operator: String?) : NetworkType()
    object Unknown : NetworkType()
}

class NetworkInfoHelper(private val context: Context, private val telephonyManager: TelephonyManager?) {
    fun getNetworkType(): NetworkType {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkType.Unknown
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?: return NetworkType.None
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.Wifi
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                NetworkType.Mobile(telephonyManager?.networkOperatorName, telephonyManager?.networkOperator)
            else -> NetworkType.Unknown
        }
    }
}
