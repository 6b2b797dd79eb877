/*
 * Implements BrimevioComponent by hand, in the style of Dagger generated code. The constructor
 * builds a graph of providers once, and each getter either returns a provider's cached value or
 * assembles a new object from several of them. Almost every provider is wrapped in DoubleCheck, so
 * its first get() creates the instance and later calls return that same one, lazily and
 * thread-safely. Providers take other providers rather than values, so nothing is built until a
 * getter first asks for it. The two inject methods copy cached instances into task fields.
 */
package app.component

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import app.util.AppInfoProvider
import app.util.DeviceIDHelperProviderFactory
import app.util.DeviceInfo
import app.util.DeviceInfoProviderFactory
import app.util.LocationProvider
import app.util.LocationProviderFactory
import app.util.BrimevioStorageProviderFactory
import app.util.StringUtil
import co.brimevio.plus.BundleFactory
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamSender
import co.brimevio.plus.tasks.HttpSenderTask
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.NetworkInfoHelper
import co.brimevio.plus.utils.BrimevioStorage
import jobs.TaskSchedulerProviderFactory
import messaging.MessagingComponents
import messaging2.CourierRegistry
import messaging2.CourierRegistryProvider
import messaging2.MessageStoreProvider
import messaging2.PostOfficeProvider
import messaging2.StampCollector
import messaging2.StampCollectorFactory
import messaging2.UpstreamConnectionProvider
import messaging2.UpstreamSenderProvider
import brimevio.core.ConfigProvider
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import brimevio.upstream.AppManifestProvider
import brimevio.upstream.NotificationDispatcher
import brimevio.upstream.NotificationDispatcherProvider
import brimevio.upstream.PostOfficeHolder
import brimevio.upstream.BrimevioLifecycleProvider
import brimevio.upstream.SenderQueue
import brimevio.upstream.SenderQueueProvider
import brimevio.upstream.TaskRunner
import brimevio.upstream.TaskRunnerProvider
import brimevio.upstream.TopicController
import brimevio.upstream.UserCredentialsProvider
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The single ContextModule feeds both the context provider and the shared preferences provider.
 */
class BrimevioComponentImpl(
  private val contextModule: ContextModule
) : BrimevioComponent {
  /**
   * Every provider field is lateinit and assigned only inside initialize, which init runs, so all
   * of them are set by the time the constructor returns.
   */
  private lateinit var contextProvider: Provider<Context>

  private lateinit var moshiProvider: Provider<BrimevioMoshi>

  private lateinit var configProvider: Provider<BrimevioConfig>

  private lateinit var storageProvider: Provider<BrimevioStorage>

  private lateinit var taskSchedulerProvider: Provider<TaskScheduler>

  private lateinit var messageStoreProvider: Provider<MessageStore>

  private lateinit var senderQueueProvider: Provider<SenderQueue>

  private lateinit var eventLoggerProvider: Provider<AppManifest>

  private lateinit var courierRegistryProvider: Provider<CourierRegistry>

  private lateinit var deviceIDHelperProvider: Provider<DeviceIDHelper>

  private lateinit var userCredentialsProvider: Provider<UserCredentials>

  /**
   * This is the one provider not wrapped in DoubleCheck, so this class adds no caching to it.
   * Whether each get() builds a new StampCollector is up to StampCollectorFactory.
   */
  private lateinit var messageSenderFactory: Provider<StampCollector>

  private lateinit var lifecycleProvider: Provider<BrimevioLifecycle>

  private lateinit var postOfficeProvider: Provider<PostOffice>

  private lateinit var deviceInfoProvider: Provider<DeviceInfo>

  private lateinit var notificationDispatcherProvider: Provider<NotificationDispatcher>

  private lateinit var preferencesProvider: Provider<SharedPreferences>

  private lateinit var taskRunnerProvider: Provider<TaskRunner>

  private lateinit var httpUtilsProvider: Provider<HttpUtils>

  private lateinit var upstreamSenderProvider: Provider<UpstreamSender>

  /**
   * Supplies the LocationProvider that getLocationProvider returns.
   */
  private lateinit var reportProvider: Provider<LocationProvider>

  init {
    initialize(contextModule)
  }

  /**
   * Order matters here. Each line passes already-assigned provider fields to the next factory, and
   * reading a lateinit field before assignment throws UninitializedPropertyAccessException. For
   * example, moving the configProvider line below storageProvider still works, but moving it below
   * taskSchedulerProvider would throw.
   */
  private fun initialize(contextModule: ContextModule) {
    this.contextProvider =
        DoubleCheck.provider(ContextProvider(contextModule))
    this.moshiProvider = DoubleCheck.provider(BrimevioMoshiProvider(contextModule))
    // The one moshiProvider also feeds storage, the message store, credentials, the stamp
    // collector, the post office and the upstream sender, so all of them share one BrimevioMoshi
    // instance.
    this.configProvider = DoubleCheck.provider(ConfigProvider(contextProvider, moshiProvider))
    this.storageProvider =
        DoubleCheck.provider(BrimevioStorageProviderFactory.create(moshiProvider, contextProvider)
        )
    this.taskSchedulerProvider =
        DoubleCheck.provider(TaskSchedulerProviderFactory.create(contextProvider,
            configProvider, storageProvider))
    this.messageStoreProvider = DoubleCheck.provider(
        MessageStoreProvider(moshiProvider, configProvider, contextProvider))
    this.senderQueueProvider =
        DoubleCheck.provider(SenderQueueProvider(configProvider))
    this.eventLoggerProvider = DoubleCheck.provider(
        AppManifestProvider(contextProvider, senderQueueProvider, configProvider))
    this.courierRegistryProvider = DoubleCheck.provider(
        CourierRegistryProvider(configProvider, eventLoggerProvider))
    this.deviceIDHelperProvider = DoubleCheck.provider(
        DeviceIDHelperProviderFactory.create(contextProvider, eventLoggerProvider,
            courierRegistryProvider))
    this.userCredentialsProvider = DoubleCheck.provider(
        UserCredentialsProvider(storageProvider, moshiProvider))
    // StampCollectorFactory receives the same cached device ID helper, event logger, credentials,
    // context, Moshi and courier registry as everything else.
    this.messageSenderFactory =
        StampCollectorFactory(deviceIDHelperProvider, eventLoggerProvider,
            userCredentialsProvider, contextProvider, moshiProvider, courierRegistryProvider)
    this.lifecycleProvider =
        DoubleCheck.provider(BrimevioLifecycleProvider(contextProvider))
    // The post office is cached, so however often callers ask, only one PostOffice is built, and
    // it takes the uncached stamp collector provider.
    this.postOfficeProvider = DoubleCheck.provider(
        PostOfficeProvider(taskSchedulerProvider, messageStoreProvider, messageSenderFactory,
            moshiProvider, configProvider, lifecycleProvider))
    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceInfoProviderFactory.create(contextProvider))
    this.notificationDispatcherProvider = DoubleCheck.provider(
        NotificationDispatcherProvider(courierRegistryProvider, postOfficeProvider,
            eventLoggerProvider, storageProvider))
    // The shown SharedPreferencesProvider opens the "brimevio_store" file in private mode. Caching
    // means every caller gets the first instance.
    this.preferencesProvider =
        DoubleCheck.provider(SharedPreferencesProvider(contextModule, contextProvider))
    this.taskRunnerProvider = DoubleCheck.provider(
        TaskRunnerProvider(postOfficeProvider, storageProvider))
    // The result of StringUtil.createHttpUtils() is used as a provider and cached like the others.
    this.httpUtilsProvider = DoubleCheck.provider(StringUtil.createHttpUtils())
    // The connection provider is kept only as a local, so it is reachable solely through the
    // upstream sender provider built next.
    val connectionProvider = DoubleCheck.provider(
        UpstreamConnectionProvider(moshiProvider, httpUtilsProvider, configProvider,
            postOfficeProvider, eventLoggerProvider))
    this.upstreamSenderProvider = DoubleCheck.provider(
        UpstreamSenderProvider(postOfficeProvider, courierRegistryProvider, moshiProvider,
            connectionProvider, configProvider))
    this.reportProvider = DoubleCheck.provider(
        LocationProviderFactory.create(contextProvider, courierRegistryProvider,
            eventLoggerProvider))
  }

  /**
   * Builds a new BundleFactory on each call from 16 arguments. Fourteen are cached singletons; the
   * RegistrationManager and AppInfoProvider are made fresh. Since getRegistrationManager makes its
   * own AppInfoProvider, one call yields one BundleFactory, one RegistrationManager and two
   * AppInfoProviders.
   */
  override fun getBundleFactory(): BundleFactory {
    return BundleFactory(senderQueueProvider.get(), courierRegistryProvider.get(),
        eventLoggerProvider.get(), getRegistrationManager(), postOfficeProvider.get(),
        taskSchedulerProvider.get(), configProvider.get(), messageStoreProvider.get(),
        contextProvider.get(), lifecycleProvider.get(), moshiProvider.get(),
        notificationDispatcherProvider.get(), getDeviceInfoProvider(),
        deviceIDHelperProvider.get(), taskRunnerProvider.get(), reportProvider.get())
  }

  override fun getPostOffice(): PostOffice {
    return postOfficeProvider.get()
  }

  /**
   * A new RegistrationManager each call. It gets both the cached DeviceInfo and a freshly built
   * AppInfoProvider, plus the courier registry via getDeviceStateProvider.
   */
  override fun getRegistrationManager(): RegistrationManager {
    return RegistrationManager(contextProvider.get(), postOfficeProvider.get(),
        deviceInfoProvider.get(), deviceIDHelperProvider.get(), lifecycleProvider.get(),
        configProvider.get(), notificationDispatcherProvider.get(), taskSchedulerProvider.get(),
        getDeviceInfoProvider(), getDeviceStateProvider(), userCredentialsProvider.get(),
        storageProvider.get())
  }

  override fun getMessageStore(): MessageStore {
    return messageStoreProvider.get()
  }

  override fun getPreferences(): SharedPreferences {
    return preferencesProvider.get()
  }

  override fun getLocationProvider(): LocationProvider {
    return reportProvider.get()
  }

  override fun getDeviceStateProvider(): CourierRegistry {
    return courierRegistryProvider.get()
  }

  override fun getTaskScheduler(): TaskScheduler {
    return taskSchedulerProvider.get()
  }

  override fun getStorage(): BrimevioStorage {
    return storageProvider.get()
  }

  override fun getUserCredentials(): UserCredentials {
    return userCredentialsProvider.get()
  }

  override fun getConfig(): BrimevioConfig {
    return configProvider.get()
  }

  override fun getContext(): Context {
    return contextProvider.get()
  }

  override fun getLogSink(): BrimevioMoshi {
    return moshiProvider.get()
  }

  /**
   * Both postOfficeProvider.get() calls return the same cached PostOffice, so the holder wraps the
   * very instance passed first. The PostOfficeHolder, TopicController, RegistrationManager and
   * AppInfoProvider are new on every call.
   */
  override fun getMessagingComponents(): MessagingComponents {
    return MessagingComponents(postOfficeProvider.get(), PostOfficeHolder(postOfficeProvider.get()),
        getRegistrationManager(), TopicController(notificationDispatcherProvider.get()),
        configProvider.get(), getDeviceInfoProvider())
  }

  /**
   * Not cached, so each call wraps the context in a new AppInfoProvider.
   */
  override fun getDeviceInfoProvider(): AppInfoProvider {
    return AppInfoProvider(contextProvider.get())
  }

  override fun getMessageSender(): SenderQueue {
    return senderQueueProvider.get()
  }

  override fun getMessageQueueStatus(): DeviceInfo {
    return deviceInfoProvider.get()
  }

  /**
   * A new helper each call. It may receive a null TelephonyManager, as getTelephonyManager allows.
   */
  override fun getNetworkInfoHelper(): NetworkInfoHelper {
    return NetworkInfoHelper(contextProvider.get(), getTelephonyManager())
  }

  override fun getDeviceIDHelper(): DeviceIDHelper {
    return deviceIDHelperProvider.get()
  }

  override fun getNotificationDispatcher(): NotificationDispatcher {
    return notificationDispatcherProvider.get()
  }

  override fun getEventLogger(): AppManifest {
    return eventLoggerProvider.get()
  }

  /**
   * The lookup goes through the application context. The type check returns null both when the
   * service is absent and when the returned object is some other type.
   */
  override fun getTelephonyManager(): TelephonyManager? {
    val service = contextProvider.get().applicationContext.getSystemService(
        Context.TELEPHONY_SERVICE)
    return if (service is TelephonyManager) service else null
  }

  override fun getHttpUtils(): HttpUtils {
    return httpUtilsProvider.get()
  }

  override fun getLifecycle(): BrimevioLifecycle {
    return lifecycleProvider.get()
  }

  /**
   * Both inject methods assign the same cached PostOffice and UpstreamSender, so injected tasks
   * share them, and injecting twice just reassigns the same objects.
   */
  override fun injectHttpSender(httpSender: HttpSenderTask) {
    httpSender.postOffice = postOfficeProvider.get()
    httpSender.upstreamSender = upstreamSenderProvider.get()
  }

  override fun getTaskRunner(): TaskRunner {
    return taskRunnerProvider.get()
  }

  override fun injectUpstreamSender(upstreamSenderTask: UpstreamSenderTask) {
    upstreamSenderTask.postOffice = postOfficeProvider.get()
    upstreamSenderTask.upstreamSender = upstreamSenderProvider.get()
  }
}
