/*
 * Implements InternalComponent from constructor arguments plus process-wide holders. Constructor
 * objects are returned as given. moshiHolder, lifecycleManager, storage and manifestReader are
 * read from their holders on each access. Those holders must be filled before the first access, or
 * the !! reads throw NullPointerException.
 */
package ir.dorravo.internal.m

import android.content.Context
import app.internal.core.LifecycleHolder
import app.internal.core.LifecycleManager
import app.internal.core.MoshiHolder
import app.internal.core.MoshiProvider
import app.internal.core.StorageHolder
import app.logging.GlobalLogger
import app.logging.Logger
import internalcomponent.InternalComponent
import ir.dorravo.device.SystemInfo
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import manifest.utils.AdvertisingInfoProvider
import manifest.utils.ApplicationInfoHelper
import manifest.utils.DeviceInfoHelper
import manifest.utils.ManifestReader
import manifest.utils.ManifestReaderHolder
import remote.SentryReporter

/**
 * The SDK's internal component; the holders it reads are filled by ServerConfigProvider.
 */
class InternalComponentImpl(
    private val context: Context,
    val reporter: SentryReporter,
    override val applicationInfoHelper: ApplicationInfoHelper,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    val systemInfo: SystemInfo,
    override val serverConfig: ServerConfig
) : InternalComponent {
    /**
     * Read from MoshiProvider on each access, not cached here.
     */
    override val moshiHolder: MoshiHolder
        get() = MoshiProvider.instance!!
    override val lifecycleManager: LifecycleManager
        get() = LifecycleHolder.instance!!

    override fun context() = context
    override fun storage(): MetrixStorage = StorageHolder.instance!!
    override fun deviceInfoHelper() = deviceInfoHelper
    override fun advertisingInfoProvider() = advertisingInfoProvider
    /**
     * Returns the shared GlobalLogger object, not a logger per component.
     */
    override fun eventLogger(): Logger = GlobalLogger
    override fun applicationInfoHelper() = applicationInfoHelper
    override fun manifestReader(): ManifestReader = ManifestReaderHolder.config
}
