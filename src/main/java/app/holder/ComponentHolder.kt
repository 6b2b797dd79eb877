package app.holder

import app.device.DeviceInfo

/**
 * Holds the shared [DeviceInfo] instance.
 */
object ComponentHolder {
    @JvmField
    var deviceInfo: DeviceInfo? = null
}
