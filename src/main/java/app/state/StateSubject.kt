package app.state

import reactive.ActivityObservable

/**
 * Keeps the last published value and hands it to each new subscriber.
 */
class StateSubject<T> : ActivityObservable<T>() {
    @Volatile
    var value: T? = null
        private set

    fun publish(value: T) {
        this.value = value
        emit(value)
    }

    fun subscribeWithLast(onNext: (T) -> Unit) {
        value?.let(onNext)
        subscribe(onNext)
    }
}
