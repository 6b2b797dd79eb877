/*
 * Lazily builds the ReferrerCapturers bundle once and caches it in instance. Each capturer is
 * taken from its holder if one is already set; otherwise it is created and stored there. The first
 * capturer built also creates and registers the ReferrerStore and DeviceInfo, so the later two
 * pick those same objects up from their holders and all three share one store and one lifecycle.
 * ComponentHolder.metrixInternalComponent supplies storage and context and must be ready before
 * the first call.
 */
package app.referrer

import app.di.ComponentHolder
import holder.DeviceInfoHolder
import ir.dorravo.referrer.CafeBazaarReferrerCapturer
import ir.dorravo.referrer.GooglePlayReferrerCapturer
import lifecycle.DeviceInfo

internal object ReferrerCapturersProvider {
    lateinit var instance: ReferrerCapturers

    /**
     * Later calls return the cached bundle without touching the holders again.
     */
    fun getCapturers(): ReferrerCapturers {
        if (!::instance.isInitialized) {
            // A capturer set in its holder elsewhere is reused here rather than replaced.
            if (!GooglePlayCapturerHolder.isInitialized) {
                GooglePlayCapturerHolder.instance = GooglePlayReferrerCapturer(
                    if (!ReferrerStoreHolder.isInitialized) {
                        ReferrerStore(ComponentHolder.metrixInternalComponent.storage())
                            .also { ReferrerStoreHolder.instance = it }
                    } else {
                        ReferrerStoreHolder.instance
                    },
                    if (!DeviceInfoHolder.isInitialized) {
                        // Same create-or-reuse rule for DeviceInfo, so every capturer reports
                        // completion to one instance.
                        DeviceInfo()
                            .also { DeviceInfoHolder.instance = it }
                    } else {
                        DeviceInfoHolder.instance
                    },
                    ComponentHolder.metrixInternalComponent.context()
                )
            }
            // Read back from the holder so the bundle matches whatever the holder now contains.
            val googlePlayReferrerCapturer = GooglePlayCapturerHolder.instance
            if (!HuaweiCapturerHolder.isInitialized) {
                HuaweiCapturerHolder.instance = HuaweiReferrerCapturer(
                    if (!ReferrerStoreHolder.isInitialized) {
                        ReferrerStore(ComponentHolder.metrixInternalComponent.storage())
                            .also { ReferrerStoreHolder.instance = it }
                    } else {
                        ReferrerStoreHolder.instance
                    },
                    if (!DeviceInfoHolder.isInitialized) {
                        DeviceInfo()
                            .also { DeviceInfoHolder.instance = it }
                    } else {
                        DeviceInfoHolder.instance
                    },
                    ComponentHolder.metrixInternalComponent.context()
                )
            }
            val huaweiReferrerCapturer = HuaweiCapturerHolder.instance
            if (!CafeBazaarCapturerHolder.isInitialized) {
                CafeBazaarCapturerHolder.instance = CafeBazaarReferrerCapturer(
                    if (!ReferrerStoreHolder.isInitialized) {
                        ReferrerStore(ComponentHolder.metrixInternalComponent.storage())
                            .also { ReferrerStoreHolder.instance = it }
                    } else {
                        ReferrerStoreHolder.instance
                    },
                    if (!DeviceInfoHolder.isInitialized) {
                        DeviceInfo()
                            .also { DeviceInfoHolder.instance = it }
                    } else {
                        DeviceInfoHolder.instance
                    },
                    ComponentHolder.metrixInternalComponent.context()
                )
            }
            val cafeBazaarReferrerCapturer = CafeBazaarCapturerHolder.instance
            // Built only after all three holders are set, so the bundle never refers to an unset
            // capturer.
            instance = ReferrerCapturers(googlePlayReferrerCapturer, huaweiReferrerCapturer, cafeBazaarReferrerCapturer)
        }
        return instance
    }
}
