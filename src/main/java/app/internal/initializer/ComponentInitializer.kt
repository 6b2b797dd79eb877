package app.internal.initializer

import android.content.Context

/**
 * Builds and registers one module's component. preInitialize runs for every module in the order of
 * ComponentRegistry.getInitializers(), then postInitialize runs for every module.
 */
abstract class ComponentInitializer {
    abstract fun preInitialize(context: Context)

    open fun postInitialize(context: Context) {}
}
