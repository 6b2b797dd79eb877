/*
 * Returns the shared SystemInfo, building it from the held context on first call and storing it;
 * the context must already be set.
 */
package providers

import app.context.ContextHolder
import app.provider.MetrixComponentHolder
import ir.dorravo.device.SystemInfo
import manifest.utils.DeviceInfoHelperProvider

object SystemInfoProvider {
    fun get(): SystemInfo = MetrixComponentHolder.instance
        ?: SystemInfo(ContextHolder.instance!!, DeviceInfoHelperProvider.getDeviceInfoHelper())
            .also { MetrixComponentHolder.instance = it }
}
