package co.brimevio.plus

/**
 * The SDK's registration lifecycle: listeners added with onRegistered run each time
 * registrationComplete is called.
 */
class BrimevioLifecycle {
    private val listeners = mutableListOf<() -> Unit>()

    fun onRegistered(listener: () -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun registrationComplete() {
        synchronized(listeners) { listeners.toList() }.forEach { it() }
    }
}
