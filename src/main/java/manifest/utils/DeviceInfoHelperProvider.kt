/*
 * Creates the helper from ContextHolder's context on first call, then returns that same instance.
 */
package manifest.utils

import app.context.ContextHolder

object DeviceInfoHelperProvider {
    private var instance: DeviceInfoHelper? = null

    fun getDeviceInfoHelper(): DeviceInfoHelper =
        instance ?: DeviceInfoHelper(ContextHolder.instance!!).also { instance = it }
}
