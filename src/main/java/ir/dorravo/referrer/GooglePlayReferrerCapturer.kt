/*
 * Captures Google Play's install referrer through the asynchronous Install Referrer client.
 * requestReferrer only opens the connection, and the result arrives later in the setup listener,
 * which reports it to the ReferrerCapturer base as captured or unavailable. Once a setup result
 * has been handled, whatever it was, the connection is closed.
 */
package ir.dorravo.referrer

import android.content.Context
import app.referrer.ReferrerCapturer
import app.referrer.ReferrerStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import lifecycle.DeviceInfo
import manifest.utils.Time
import java.util.concurrent.TimeUnit

/**
 * Google Play's install referrer, through the Install Referrer library.
 */
class GooglePlayReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: DeviceInfo,
    private val context: Context
) : ReferrerCapturer(referrerStore, referrerLifecycle) {

    override fun getSourceType() = DeviceStoreSourceType.GOOGLE_PLAY

    override fun requestReferrer() {
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                // Called back by the client after requestReferrer has returned; every code other
                // than OK counts as unavailable.
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            val details = client.installReferrer
                            // Play gives these timestamps in seconds, unlike Bazaar's
                            // milliseconds.
                            onReferrerCaptured(
                                ReferrerData(
                                    true,
                                    DeviceStoreSourceType.GOOGLE_PLAY.name,
                                    Time(details.installBeginTimestampSeconds, TimeUnit.SECONDS),
                                    Time(details.referrerClickTimestampSeconds, TimeUnit.SECONDS),
                                    details.installReferrer
                                )
                            )
                        } else {
                            onReferrerUnavailable()
                        }
                    } catch (e: Exception) {
                        onReferrerUnavailable()
                    } finally {
                        // In finally, so the connection closes even when reading the referrer
                        // threw.
                        client.endConnection()
                    }
                }

                // A disconnect reports nothing; only the setup callback gives the outcome.
                override fun onInstallReferrerServiceDisconnected() {}
            })
        } catch (e: Exception) {
            // When startConnection itself throws, the referrer is reported unavailable at once.
            onReferrerUnavailable()
        }
    }
}
