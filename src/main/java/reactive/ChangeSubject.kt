package reactive

/**
 * A hot subject: values published go to the current subscribers only.
 */
class ChangeSubject<T> : ActivityObservable<T>() {
    fun publish(value: T) = emit(value)
}
