/*
 * Implements MetrixComponent by handing out objects taken from the three components in
 * ComponentHolder, from static provider objects, or from holder objects it fills itself. For
 * holder-backed types, each method checks the holder, builds the object on the first call and
 * returns the stored one afterwards, so every caller shares one instance. Any method that reads
 * ComponentHolder needs the matching lateinit component assigned first, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.di

import manifest.utils.AdvertisingInfoProvider
import manifest.utils.DeviceInfoHelper
import manifest.utils.ManifestReader

import ir.dorravo.Authentication
import ir.dorravo.Core
import ir.dorravo.device.ConnectivityTracker
import ir.dorravo.device.DeviceIdentifierProvider
import ir.dorravo.device.LocationInfoProvider
import ir.dorravo.device.SystemInfo
import ir.dorravo.device.WlanMacProvider
import ir.dorravo.messaging.EventsPosterTask
import ir.dorravo.session.SessionEndDetectorTask
import oaid.OaidClient
import oaid.OpenDeviceIdentifierConnector

import app.logging.Logger

import app.injection.AttributionRequester
import app.injection.AttributionRequesterProvider
import app.injection.AuthenticationHolder
import app.injection.CoreProvider
import app.injection.ManifestLoader
import app.injection.ManifestLoaderHolder
import app.injection.UserConfiguration
import app.injection.UserConfigurationHolder
import app.injection.UserIdManager
import app.injection.UserIdManagerProvider

import event.EventSender
import event.EventSenderProvider
import event.PostOfficeProvider

import providers.ConnectivityTrackerHolder
import providers.DeviceIdentifierProviderHolder
import providers.LocationInfoProviderHolder
import app.referrer.ReferrerStore
import app.referrer.ReferrerStoreHolder
import providers.SystemInfoProvider
import providers.WlanMacProviderHolder

import app.referrer.ReferrerRepository
import session.SessionIdProvider
import session.SessionIdProviderHolder
import session.SessionTracker
import session.SessionTrackerProvider
import session2.SessionDependencies
import session2.LegacySupportHolder

internal class MetrixComponentImpl : MetrixComponent {

    /**
     * Fills the task's fields in place; the tracker comes from SessionTrackerProvider.get(), the
     * same call getHttpClientFactory makes, and reading the app state needs lifecycleComponent to
     * be assigned.
     */
    override fun injectSessionEndDetector(sessionEndDetectorTask: SessionEndDetectorTask) {
        sessionEndDetectorTask.sessionTracker = SessionTrackerProvider.get()
        sessionEndDetectorTask.appState = ComponentHolder.lifecycleComponent.appState()
    }

    override fun injectEventsPoster(eventsPosterTask: EventsPosterTask) {
        eventsPosterTask.postOffice = PostOfficeProvider.getPostOffice()
    }

    /**
     * Pure delegation with no holder kept here, so whether repeated calls share an instance
     * depends on the internal component.
     */
    override fun getStorageProvider(): DeviceInfoHelper {
        return ComponentHolder.metrixInternalComponent.deviceInfoHelper()
    }

    override fun getReferrerHandler(): ReferrerRepository {
        return ComponentHolder.referrerComponent.referrerRepository()
    }

    override fun provideInstallReferrer(): DeviceIdentifierProvider {
        // Created once and cached in its holder
        if (DeviceIdentifierProviderHolder.instance == null) {
            // The referrer component's context feeds the provider, the OAID connector and the
            // OaidClient itself, while advertising info comes from the internal component, so both
            // ComponentHolder components must be set before the first call.
            DeviceIdentifierProviderHolder.instance = DeviceIdentifierProvider(
                ComponentHolder.referrerComponent.context(),
                OaidClient(OpenDeviceIdentifierConnector(ComponentHolder.referrerComponent.context()), ComponentHolder.referrerComponent.context()),
                ComponentHolder.metrixInternalComponent.advertisingInfoProvider()
            )
        }
        // On this thread the branch above has just filled the holder if it was empty, so the
        // non-null assertion holds on the path shown.
        return DeviceIdentifierProviderHolder.instance!!
    }

    override fun getHttpClientFactory(): SessionTracker {
        return SessionTrackerProvider.get()
    }

    override fun getMetrixConfigProvider(): AdvertisingInfoProvider {
        return ComponentHolder.metrixInternalComponent.advertisingInfoProvider()
    }

    /**
     * Same create-once pattern as provideInstallReferrer, needing only the referrer component's
     * context.
     */
    override fun provideConnectivityTracker(): ConnectivityTracker {
        if (ConnectivityTrackerHolder.instance == null) {
            ConnectivityTrackerHolder.instance =
                ConnectivityTracker(ComponentHolder.referrerComponent.context())
        }
        return ConnectivityTrackerHolder.instance!!
    }

    override fun provideDeviceInfo(): LocationInfoProvider {
        if (LocationInfoProviderHolder.instance == null) {
            LocationInfoProviderHolder.instance =
                LocationInfoProvider(ComponentHolder.referrerComponent.context())
        }
        return LocationInfoProviderHolder.instance!!
    }

    override fun getEventLogger(): Logger {
        return ComponentHolder.metrixInternalComponent.eventLogger()
    }

    override fun getAppStateListener(): Core {
        return CoreProvider.getCore()
    }

    /**
     * Builds the ManifestLoader once; its UserConfiguration and Authentication are reused from
     * their holders or created and stored there, so getTaskQueue returns the very
     * UserConfiguration held by the loader, whichever method runs first.
     */
    override fun provideEventHandler(): ManifestLoader {
        if (ManifestLoaderHolder.manifestLoader == null) {
            val applicationInfoHelper = ComponentHolder.metrixInternalComponent.applicationInfoHelper()
            if (UserConfigurationHolder.userConfiguration == null) {
                UserConfigurationHolder.userConfiguration = UserConfiguration()
            }
            val userConfiguration = UserConfigurationHolder.userConfiguration!!
            if (AuthenticationHolder.authentication == null) {
                AuthenticationHolder.authentication = Authentication()
            }
            val authentication = AuthenticationHolder.authentication!!
            // A fresh ManifestReader wraps the application info helper, so it is a different
            // object from the one getDeviceTokenProvider returns.
            ManifestLoaderHolder.manifestLoader =
                ManifestLoader(ManifestReader(applicationInfoHelper), userConfiguration, authentication)
        }
        return ManifestLoaderHolder.manifestLoader!!
    }

    override fun getIdentifierProvider(): EventSender {
        return EventSenderProvider.eventSender
    }

    override fun getUserProvider(): AttributionRequester {
        return AttributionRequesterProvider.getAttributionRequester()
    }

    /**
     * Shares UserConfigurationHolder with provideEventHandler, so calling this first means a
     * loader built later picks up this same instance.
     */
    override fun getTaskQueue(): UserConfiguration {
        if (UserConfigurationHolder.userConfiguration == null) {
            UserConfigurationHolder.userConfiguration = UserConfiguration()
        }
        return UserConfigurationHolder.userConfiguration!!
    }

    override fun provideSystemInfo(): SystemInfo {
        return SystemInfoProvider.get()
    }

    override fun provideSessionStore(): UserIdManager {
        return UserIdManagerProvider.getUserIdManager()
    }

    /**
     * Create-once again, combining the referrer context with the internal component's device info
     * helper.
     */
    override fun provideSessionTracker(): WlanMacProvider {
        if (WlanMacProviderHolder.instance == null) {
            WlanMacProviderHolder.instance =
                WlanMacProvider(ComponentHolder.referrerComponent.context(), ComponentHolder.metrixInternalComponent.deviceInfoHelper())
        }
        return WlanMacProviderHolder.instance!!
    }

    /**
     * Assembles SessionDependencies once; the ReferrerStore and SessionIdProvider are each built
     * over the referrer component's storage and cached in their own holders, so other readers of
     * those holders share them.
     */
    override fun provideAppDataManager(): SessionDependencies {
        if (LegacySupportHolder.legacySupport == null) {
            // This holder is checked through isInitialized rather than a null test, and the read
            // below happens only after this branch guarantees an instance.
            if (!ReferrerStoreHolder.isInitialized) {
                ReferrerStoreHolder.instance =
                    ReferrerStore(ComponentHolder.referrerComponent.storage())
            }
            val referrerStore = ReferrerStoreHolder.instance
            if (SessionIdProviderHolder.provider == null) {
                SessionIdProviderHolder.provider =
                    SessionIdProvider(ComponentHolder.referrerComponent.storage())
            }
            val sessionIdProvider = SessionIdProviderHolder.provider!!
            LegacySupportHolder.legacySupport = SessionDependencies(referrerStore, sessionIdProvider)
        }
        return LegacySupportHolder.legacySupport!!
    }

    override fun getDeviceTokenProvider(): ManifestReader {
        return ComponentHolder.metrixInternalComponent.manifestReader()
    }

    companion object
}
