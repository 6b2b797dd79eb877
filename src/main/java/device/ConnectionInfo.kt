package device

/**
 * The device's current connection, as the connection stamp writes it.
 */
sealed class ConnectionInfo(val connectionType: String) {
    class Cellular(
        val networkType: String?,
        val networkGeneration: String?,
        val mnc: String?,
        val mcc: String?,
        val gsmCid: Int?,
        val gsmLac: Int?
    ) : ConnectionInfo("cellular")

    class Wifi(val bssId: String?) : ConnectionInfo("wifi")

    object NotConnected : ConnectionInfo("not_connected")

    object Unknown : ConnectionInfo("unknown")
}
