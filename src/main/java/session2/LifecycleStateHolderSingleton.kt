/*
 * Shared slot for one LifecycleStateHolder, null until a caller assigns it.
 */
package session2

object LifecycleStateHolderSingleton {
    var holder: LifecycleStateHolder? = null
}
