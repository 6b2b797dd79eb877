package app.provider

import app.context.ContextHolder
import app.context.CoreComponentHolder
import app.internal.core.MoshiHolder
import app.internal.core.MoshiProvider
import app.internal.core.ServerConfigProvider
import ir.dorravo.internal.m.InternalComponentImpl
import ir.dorravo.device.SystemInfo
import manifest.utils.AdvertisingInfoProviderHolder
import manifest.utils.DependencyProvider
import manifest.utils.DeviceInfoHelperProvider
import remote.SentryReporter
import remote.ReporterHolder

/**
 * Provides the central [InternalComponentImpl] object of the SDK, built from the shared
 * instances of the other dependency holders.
 */
internal object ComponentProvider {
    lateinit var instance: InternalComponentImpl

    /**
     * Returns the SDK's [InternalComponentImpl] object, creating and caching it on the first call.
     * Missing shared dependencies are created and stored in their holders on the way.
     */
    fun getComponent(): InternalComponentImpl {
        // The check-and-assign is not synchronized; after the first build completes, later calls
        // skip all holder lookups below.
        if (!::instance.isInitialized) {
            // The context found or created here is stored in ContextHolder, so the SystemInfo branch
            // below reads this same context.
            val context = ContextHolder.instance
                ?: CoreComponentHolder.instance.context.also { ContextHolder.instance = it }
            // The Reporter and its Moshi are both stored in their holders, so later callers share
            // these instances.
            val reporter = ReporterHolder.reporter
                ?: SentryReporter(
                    MoshiProvider.instance ?: MoshiHolder().also { MoshiProvider.instance = it }
                ).also { ReporterHolder.reporter = it }
            val applicationInfoHelper = DependencyProvider.applicationInfoHelper()
            val deviceInfoHelper = DeviceInfoHelperProvider.getDeviceInfoHelper()
            val advertisingInfoProvider = AdvertisingInfoProviderHolder.advertisingInfoProvider
            val metrixService = MetrixComponentHolder.instance
                ?: SystemInfo(
                    ContextHolder.instance
                        ?: CoreComponentHolder.instance.context.also { ContextHolder.instance = it },
                    DeviceInfoHelperProvider.getDeviceInfoHelper()
                ).also { MetrixComponentHolder.instance = it }
            val serverConfig = ServerConfigProvider.getServerConfig()
            instance = InternalComponentImpl(
                context,
                reporter,
                applicationInfoHelper,
                deviceInfoHelper,
                advertisingInfoProvider,
                metrixService,
                serverConfig
            )
        }
        // Holder changes made after the first build are not reflected in the cached object.
        return instance
    }
}
