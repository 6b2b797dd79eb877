/*
 * Builds a map of platform fields from Build, the device helper and the display metrics.
 */
package ir.dorravo.device

import android.content.Context
import android.os.Build
import manifest.utils.DeviceInfoHelper

/**
 * The platform the app runs on, as the platform stamp writes it.
 */
class SystemInfo(private val context: Context, private val deviceInfoHelper: DeviceInfoHelper) {
    /**
     * A new map is built on each call, so values such as the locale are read fresh. The keys are
     * fixed, and values may be null.
     */
    fun getPlatformInfo(): Map<String, Any?> = mapOf(
        "os" to "android",
        "osVersion" to Build.VERSION.RELEASE,
        "apiLevel" to Build.VERSION.SDK_INT,
        "brand" to deviceInfoHelper.getDeviceBrand(),
        "model" to deviceInfoHelper.getDeviceModel(),
        "manufacturer" to Build.MANUFACTURER,
        "screenDensity" to context.resources.displayMetrics.densityDpi,
        "locale" to deviceInfoHelper.getLocale()
    )
}
