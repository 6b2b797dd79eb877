package app.internal.core

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * A set of lifecycles which can be subscribed to.
 */
internal class LifecycleManager {
    /**
     * Lifecycle that functions passed to [whenInit] are registered with.
     */
    private val initLifecycle = LifecycleState()

    private val runLifecycle = LifecycleState()

    /**
     * Lifecycle that functions passed to [whenReady] are registered with.
     */
    private val readyLifecycle = LifecycleState()

    /**
     * Each reset acts on exactly one LifecycleState through a(); registrations on the other
     * lifecycles stay untouched.
     */
    fun resetInit() {
        readyLifecycle.a()
    }

    fun resetRunning() {
        runLifecycle.a()
    }

    fun resetReady() {
        initLifecycle.a()
    }

    /**
     * Registers [todo] with the ready lifecycle.
     */
    fun whenReady(todo: () -> Unit) {
        // Only the ready and init lifecycles accept registrations here; the run lifecycle can only
        // be reset.
        readyLifecycle.c(todo)
    }

    /**
     * Registers [todo] with the init lifecycle.
     */
    fun whenInit(todo: () -> Unit) {
        initLifecycle.c(todo)
    }
}
