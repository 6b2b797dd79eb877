/*
 * Reads the install referrer for this app from the Huawei app market's content provider and
 * reports it through the base class callbacks. Exactly one of onReferrerCaptured or
 * onReferrerUnavailable runs per requestReferrer call, so the shared store and lifecycle always
 * get a result.
 */
package app.referrer

import android.content.Context
import android.database.Cursor
import android.net.Uri
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import lifecycle.DeviceInfo
import app.logging.GlobalLogger
import system.PackageChecker
import manifest.utils.Time
import java.util.concurrent.TimeUnit

class HuaweiReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: DeviceInfo,
    private val context: Context
) :
    ReferrerCapturer(referrerStore, referrerLifecycle) {

    override fun getSourceType(): DeviceStoreSourceType {
        return DeviceStoreSourceType.HUAWEI
    }

    override fun requestReferrer() {
        GlobalLogger.debug("Referrer", "Performing ${DeviceStoreSourceType.HUAWEI} referrer data request")
        // Without the market package the provider cannot exist, so the request ends straight away
        // as unavailable.
        if (PackageChecker.isPackageInstalled(context, "com.huawei.appmarket")) {
            val contentProviderUri =
                Uri.parse("content://com.huawei.appmarket.commondata/item/5")
            val contentResolver = context.contentResolver
            var cursor: Cursor? = null
            try {
                // The app's own package name goes in as the only selection argument, with no
                // projection or selection string, so the provider decides which columns come back.
                cursor = contentResolver
                    .query(
                        contentProviderUri,
                        null,
                        null,
                        arrayOf(
                            context.applicationContext.packageName
                        ),
                        null
                    )
                if (null != cursor && cursor.moveToFirst()) {
                    // Column 0 is the referrer text; columns 2 and 1 are parsed as whole seconds
                    // into the two Time values, in that order.
                    onReferrerCaptured(
                        ReferrerData(
                            true,
                            DeviceStoreSourceType.HUAWEI.name,
                            Time(cursor.getString(2).toLong(), TimeUnit.SECONDS),
                            Time(cursor.getString(1).toLong(), TimeUnit.SECONDS),
                            cursor.getString(0)
                        )
                    )
                } else {
                    onReferrerUnavailable()
                }
            } catch (e: Exception) {
                // A query failure, a missing column or a non-numeric time string such as "abc"
                // failing toLong all end here as unavailable.
                onReferrerUnavailable()
            } finally {
                // Closes the cursor on every path, including after an exception.
                cursor?.close()
            }
        } else {
            onReferrerUnavailable()
        }
    }
}
