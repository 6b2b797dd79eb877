/*
 * Holds one shared GooglePlayReferrerCapturer; read instance only after isInitialized returns
 * true.
 */
package app.referrer

import ir.dorravo.referrer.GooglePlayReferrerCapturer

object GooglePlayCapturerHolder {
    lateinit var instance: GooglePlayReferrerCapturer

    val isInitialized: Boolean
        get() = ::instance.isInitialized
}
