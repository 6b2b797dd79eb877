package co.brimevio.plus.notification

/** The notification controller that the app registers its listener on. */
class f_2 {
    var listener: r? = null
        private set

    fun d(listener: r) {
        this.listener = listener
    }
}
