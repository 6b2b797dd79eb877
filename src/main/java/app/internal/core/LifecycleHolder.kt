/*
 * Shared LifecycleManager slot, null until a caller such as ServerConfigProvider fills it.
 */
package app.internal.core

internal object LifecycleHolder {
    internal var instance: LifecycleManager? = null
}
