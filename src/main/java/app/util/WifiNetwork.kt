package app.util

/**
 * Not a data class, so two instances compare by identity, not content.
 */
class WifiNetwork(
        val ssid: String,

        /**
         * WiFi network mac address
         */
        val mac: String,

        val signal: Int
)
