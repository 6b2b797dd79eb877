package co.brimevio.plus.notification

/** The app's notification callbacks: seen, button clicked, received, dismissed, custom content. */
interface r {
    fun a(notification: c)
    fun b(button: b, notification: c)
    fun c(notification: c)
    fun d(notification: c)
    fun e(customContent: Map<String, @JvmSuppressWildcards Any>)
}
