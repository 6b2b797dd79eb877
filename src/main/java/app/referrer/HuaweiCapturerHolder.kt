/*
 * Holds one shared HuaweiReferrerCapturer; check isInitialized before reading instance.
 */
package app.referrer

object HuaweiCapturerHolder {
    lateinit var instance: HuaweiReferrerCapturer

    val isInitialized: Boolean
        get() = ::instance.isInitialized
}
