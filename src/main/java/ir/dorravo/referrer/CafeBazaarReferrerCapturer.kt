package ir.dorravo.referrer

import android.content.Context
import app.logging.GlobalLogger
import app.referrer.ReferrerCapturer
import app.referrer.ReferrerStore
import lifecycle.DeviceInfo
import system.PackageChecker

/**
 * CafeBazaar's referrer. Without the Bazaar app there is none; Bazaar's referrer service is not
 * reached from this build, so it is reported unavailable then too.
 */
class CafeBazaarReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: DeviceInfo,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override fun getSourceType() = DeviceStoreSourceType.CAFE_BAZAAR

    override fun requestReferrer() {
        if (PackageChecker.isPackageInstalled(context, "com.farsitel.bazaar")) {
            GlobalLogger.debug("Referrer", "Bazaar is installed but its referrer service is not supported")
        }
        onReferrerUnavailable()
    }
}
