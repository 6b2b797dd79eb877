/*
 * Keeps one DeviceInfo for the process; check isInitialized before reading instance.
 */
package holder

import lifecycle.DeviceInfo

object DeviceInfoHolder {
    lateinit var instance: DeviceInfo

    val isInitialized: Boolean
        get() = ::instance.isInitialized
}
