/*
 * Declares the shared core objects that other components read: config, JSON, lifecycle, storage,
 * device and app info, logging and manifest settings.
 */
package internalcomponent

import android.content.Context
import app.internal.component.Component
import app.internal.core.LifecycleManager
import app.internal.core.MoshiHolder
import app.logging.Logger
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import manifest.utils.AdvertisingInfoProvider
import manifest.utils.ApplicationInfoHelper
import manifest.utils.DeviceInfoHelper
import manifest.utils.ManifestReader

/**
 * The SDK's core parts, shared by the other components.
 */
interface InternalComponent : Component {
    val serverConfig: ServerConfig
    val moshiHolder: MoshiHolder
    val lifecycleManager: LifecycleManager
    val applicationInfoHelper: ApplicationInfoHelper

    fun context(): Context
    fun storage(): MetrixStorage
    fun deviceInfoHelper(): DeviceInfoHelper
    fun advertisingInfoProvider(): AdvertisingInfoProvider
    fun eventLogger(): Logger
    /**
     * Duplicates the applicationInfoHelper property; the shown implementation returns the same
     * object through both.
     */
    fun applicationInfoHelper(): ApplicationInfoHelper
    fun manifestReader(): ManifestReader
}
