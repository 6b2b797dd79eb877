package app.provider

import ir.dorravo.device.SystemInfo

/** Holds the shared [SystemInfo] instance, created on demand by [ComponentProvider]. */
object MetrixComponentHolder {
    @JvmField
    var instance: SystemInfo? = null
}
