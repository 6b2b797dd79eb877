/*
 * Captures CafeBazaar's install referrer by asking the Bazaar app's referrer client, in one
 * synchronous call. The ReferrerCapturer base is told the result: onReferrerCaptured with the
 * data, or onReferrerUnavailable when the app is missing or gives nothing.
 */
package ir.dorravo.referrer

import android.content.Context
import app.referrer.ReferrerCapturer
import app.referrer.ReferrerStore
import com.farsitel.bazaar.referrer.ReferrerClient
import lifecycle.DeviceInfo
import manifest.utils.Time
import system.PackageChecker
import java.util.concurrent.TimeUnit

/**
 * CafeBazaar's referrer, from the Bazaar app through its referrer client. Without the Bazaar app, or
 * when it gives none, it is reported unavailable.
 */
class CafeBazaarReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: DeviceInfo,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override fun getSourceType() = DeviceStoreSourceType.CAFE_BAZAAR

    override fun requestReferrer() {
        if (!PackageChecker.isPackageInstalled(context, "com.farsitel.bazaar")) {
            onReferrerUnavailable()
            return
        }
        // Any exception from the client is handled as if no referrer had been given.
        val details = try {
            ReferrerClient(context).referrer
        } catch (e: Exception) {
            null
        }
        if (details == null) {
            onReferrerUnavailable()
        } else {
            // Bazaar gives both times in milliseconds, so they are wrapped with that unit.
            onReferrerCaptured(
                ReferrerData(
                    true,
                    DeviceStoreSourceType.CAFE_BAZAAR.name,
                    Time(details.installBeginTimeMillis, TimeUnit.MILLISECONDS),
                    Time(details.clickTimeMillis, TimeUnit.MILLISECONDS),
                    details.referrer
                )
            )
        }
    }
}
