package reactive

import app.internal.core.ExecutorHolder
import manifest.utils.Time
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A stream of values handed to its subscribers in the order they were emitted.
 */
open class ActivityObservable<T> {
    private val subscribers = mutableListOf<(T) -> Unit>()

    @Synchronized
    fun subscribe(onNext: (T) -> Unit) {
        subscribers.add(onNext)
    }

    protected open fun emit(value: T) {
        val current = synchronized(this) { subscribers.toList() }
        current.forEach { it(value) }
    }

    fun filter(predicate: (T) -> Boolean): ActivityObservable<T> {
        val filtered = Relay<T>()
        subscribe { if (predicate(it)) filtered.emit(it) }
        return filtered
    }

    /**
     * Emits a value only after [time] passed without a newer one; runs on the computation thread.
     */
    fun debounce(time: Time): ActivityObservable<T> {
        val debounced = Relay<T>()
        var pending: ScheduledFuture<*>? = null
        subscribe { value ->
            synchronized(debounced) {
                pending?.cancel(false)
                pending = ExecutorHolder.computationExecutor.schedule(
                    { debounced.emit(value) }, time.toMillis(), TimeUnit.MILLISECONDS
                )
            }
        }
        return debounced
    }

    private class Relay<T> : ActivityObservable<T>() {
        public override fun emit(value: T) = super.emit(value)
    }
}
