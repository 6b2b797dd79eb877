package referrercomponent

import android.content.Context
import app.device.DeviceInfo
import app.internal.component.Component
import app.referrer.ReferrerCapturers
import app.referrer.ReferrerRepository
import ir.dorravo.internal.MetrixStorage

/**
 * The referrer module's parts; the short names are the implementation's.
 */
interface ReferrerComponent : Component {
    fun q(): ReferrerRepository
    fun g(): Context
    fun F(): ReferrerCapturers
    fun y(): DeviceInfo
    fun h(): MetrixStorage

    val referrerRepository get() = q()
    val context get() = g()
    val deviceInfo get() = y()
    val storage get() = h()
    val metrixStorage get() = h()

    fun referrerRepository() = q()
    fun context() = g()
    fun storage() = h()
}
