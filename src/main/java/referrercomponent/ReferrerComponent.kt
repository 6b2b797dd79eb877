/*
 * Declares what the referrer module provides as functions, each with a property that calls it,
 * except referrerCapturers, which has no property.
 */
package referrercomponent

import android.content.Context
import app.device.DeviceInfo
import app.internal.component.Component
import app.referrer.ReferrerCapturers
import app.referrer.ReferrerRepository
import ir.dorravo.internal.MetrixStorage

/**
 * The referrer module's parts.
 */
interface ReferrerComponent : Component {
    fun referrerRepository(): ReferrerRepository
    fun context(): Context
    fun referrerCapturers(): ReferrerCapturers
    fun deviceInfo(): DeviceInfo
    fun storage(): MetrixStorage

    val referrerRepository get() = referrerRepository()
    val context get() = context()
    val deviceInfo get() = deviceInfo()
    val storage get() = storage()
    /**
     * A second name for storage(); both properties return the same call's result.
     */
    val metrixStorage get() = storage()
}
