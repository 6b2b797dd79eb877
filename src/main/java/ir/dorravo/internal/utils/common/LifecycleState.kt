package ir.dorravo.internal.utils.common

/**
 * A latch: functions given to runWhenCompleted run once it is completed (at once if it already
 * is). notifyChange runs the functions given to onChange.
 */
class LifecycleState {
    private var completed = false
    private val waiting = mutableListOf<() -> Unit>()
    private val changeListeners = mutableListOf<() -> Unit>()

    fun complete() {
        val toRun = synchronized(this) {
            completed = true
            waiting.toList().also { waiting.clear() }
        }
        toRun.forEach { it() }
    }

    @Synchronized
    fun isCompleted() = completed

    @Synchronized
    fun reset() {
        completed = false
    }

    fun runWhenCompleted(todo: () -> Unit) {
        val runNow = synchronized(this) {
            if (!completed) waiting.add(todo)
            completed
        }
        if (runNow) todo()
    }

    fun onChange(listener: () -> Unit) {
        synchronized(this) { changeListeners.add(listener) }
    }

    fun notifyChange() {
        synchronized(this) { changeListeners.toList() }.forEach { it() }
    }
}
