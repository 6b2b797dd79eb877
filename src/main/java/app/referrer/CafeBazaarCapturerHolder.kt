/*
 * Holds one shared CafeBazaarReferrerCapturer; read instance only after isInitialized returns
 * true.
 */
package app.referrer

import ir.dorravo.referrer.CafeBazaarReferrerCapturer

object CafeBazaarCapturerHolder {
    lateinit var instance: CafeBazaarReferrerCapturer

    val isInitialized: Boolean
        get() = ::instance.isInitialized
}
