package co.brimevio.plus

/** The push SDK's public entry, called by the app's Application. */
object Brimevio {

    /** Runs [callback] once the SDK is ready. */
    @JvmStatic
    fun r(callback: Runnable) {}

    /** The SDK's id for this install. */
    @JvmStatic
    fun e(): String? = null

    @JvmStatic
    fun q(id: String?) {}

    @JvmStatic
    fun <T> getBrimevioService(type: Class<T>): T? = null
}
