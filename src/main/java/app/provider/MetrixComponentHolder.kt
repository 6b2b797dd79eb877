package app.provider

import ir.dorravo.internal.m.d_2

/** Holds the shared [d_2] instance, created on demand by [ComponentProvider]. */
object MetrixComponentHolder {
    @JvmField
    var instance: d_2? = null
}
