package manifest.utils

import android.content.Context
import app.logging.GlobalLogger
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * The Google advertising id and its limit-ad-tracking flag; null where Play services can not
 * give them. Blocking: not for the main thread.
 */
class AdvertisingInfoProvider(private val context: Context) {

    class AdvertisingInfo(val advertisingId: String?, val limitAdTrackingEnabled: Boolean)

    fun getAdvertisingInfo(): AdvertisingInfo? = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).let {
            AdvertisingInfo(it.id, it.isLimitAdTrackingEnabled)
        }
    } catch (e: Throwable) {
        GlobalLogger.debug("Device", "Advertising id is not available", "Error" to e.toString())
        null
    }
}
