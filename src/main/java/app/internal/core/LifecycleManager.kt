package app.internal.core

import ir.dorravo.internal.utils.common.LifecycleState

/**
 * A set of lifecycles which can be subscribed to.
 */
class LifecycleManager {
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
     * Each reset acts on exactly one LifecycleState through reset(); registrations on the other
     * lifecycles stay untouched.
     */
    fun resetInit() {
        initLifecycle.reset()
    }

    fun resetRunning() {
        runLifecycle.reset()
    }

    fun resetReady() {
        readyLifecycle.reset()
    }

    /**
     * Registers [todo] with the ready lifecycle.
     */
    fun whenReady(todo: () -> Unit) {
        // Only the ready and init lifecycles accept registrations here; the run lifecycle can only
        // be reset.
        readyLifecycle.runWhenCompleted(todo)
    }

    /**
     * Registers [todo] with the init lifecycle.
     */
    fun whenInit(todo: () -> Unit) {
        initLifecycle.runWhenCompleted(todo)
    }
}
