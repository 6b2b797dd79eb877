package reactive

import app.internal.core.ExecutorHolder
import manifest.utils.Time
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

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
     * Superseded values are skipped, not cancelled, as the executor reports cancelled tasks.
     */
    fun debounce(time: Time): ActivityObservable<T> {
        val debounced = Relay<T>()
        val latest = AtomicLong()
        subscribe { value ->
            val mine = latest.incrementAndGet()
            ExecutorHolder.computationExecutor.schedule(
                { if (latest.get() == mine) debounced.emit(value) }, time.toMillis(), TimeUnit.MILLISECONDS
            )
        }
        return debounced
    }

    private class Relay<T> : ActivityObservable<T>() {
        public override fun emit(value: T) = super.emit(value)
    }
}
