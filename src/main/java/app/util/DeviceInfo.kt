/*
 * Reports the device manufacturer, model and OS release string from static Build fields, and the
 * screen width and height in pixels from the Context's current display metrics.
 */
package app.util

import android.content.Context
import android.graphics.Point
import android.os.Build

class DeviceInfo(private val context: Context) {
    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getModel(): String {
        return Build.MODEL
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getScreenSize(): Point {
        val screenResolutionPoint = Point()
        val metric = context.resources.displayMetrics
        screenResolutionPoint.set(metric.widthPixels, metric.heightPixels)
        return screenResolutionPoint
    }


}
