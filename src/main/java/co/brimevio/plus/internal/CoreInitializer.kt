package co.brimevio.plus.internal

import android.content.Context
import app.fcm.FcmHandlerHolder
import app.fcm.FcmManifest
import app.fcm.FcmServiceManager
import app.util.AppInfoProvider
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import brimevio.upstream.NotificationDispatcher
import brimevio.upstream.PostOfficeHolder
import brimevio.upstream.TopicController
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.fcm.FcmHandlerImpl
import co.brimevio.plus.fcm.FcmTokenStore
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.RegistrationResponseHandler
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messaging.DownstreamRouter
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.UpstreamMessage
import co.brimevio.plus.notification.f_2
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.HttpUtils
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.rx.subscribeOnSuccess
import io.reactivex.Completable
import logging.DefaultLogger
import logging.LogcatLogger
import messaging.MessagingComponents
import messaging2.CourierRegistry
import messaging2.HttpSender
import messaging2.StampCollector
import messaging2.UpstreamParcel

/**
 * Builds the core of the SDK (config, storage, manifest, Firebase, couriers, post office,
 * registration) and registers its parts; postInitialize gets the FCM token and registers it.
 */
class CoreInitializer : ComponentInitializer() {
    private lateinit var courier: FcmCourier
    private lateinit var registrationManager: RegistrationManager

    override fun preInitialize(context: Context) {
        DefaultLogger.addHandler(LogcatLogger("Brimevio", LogLevel.INFO, true, true))
        val moshi = BrimevioMoshi()
        moshi.configure {
            it.add(UpstreamMessage.FACTORY)
            it.add(UpstreamParcel::class.java, UpstreamParcel.UpstreamParcelAdapter(it.build()))
        }
        val config = BrimevioConfig(context, moshi)
        val storage = BrimevioStorage(moshi, context)
        val appManifest = AppManifest(context)
        val courierRegistry = CourierRegistry(config, appManifest)
        val deviceIDHelper = DeviceIDHelper(context, storage)
        val userCredentials = UserCredentials(storage)
        val httpUtils = HttpUtils()
        val serviceManager = FcmServiceManager(context, FcmManifest(appManifest), config, httpUtils, moshi)
        val tokenStore = FcmTokenStore(storage)
        courier = FcmCourier(serviceManager, tokenStore)
        courierRegistry.registerInboundCourier(courier)
        val stampCollector = StampCollector(deviceIDHelper, appManifest, userCredentials, context,
                moshi, courierRegistry)
        lateinit var httpSender: HttpSender
        val postOffice = PostOffice(stampCollector, courierRegistry) { httpSender }
        httpSender = HttpSender(moshi, httpUtils, config, postOffice, appManifest)
        registrationManager = RegistrationManager(context, postOffice, courierRegistry, tokenStore,
                TaskScheduler(postOffice), storage)
        val messaging = MessagingComponents(postOffice, PostOfficeHolder(postOffice), registrationManager,
                TopicController(NotificationDispatcher(courierRegistry, appManifest, storage)),
                config, AppInfoProvider(context))
        val router = DownstreamRouter(moshi)
        router.subscribe(RegistrationResponseMessage.Parser(), RegistrationResponseHandler(messaging))
        val handler = FcmHandlerImpl(moshi, router, registrationManager, postOffice)

        val locator = ComponentLocator.instance
        locator.registerComponent("config", BrimevioConfig::class.java, config)
        locator.registerComponent("storage", BrimevioStorage::class.java, storage)
        locator.registerComponent("device_id", DeviceIDHelper::class.java, deviceIDHelper)
        locator.registerComponent("credentials", UserCredentials::class.java, userCredentials)
        locator.registerComponent("post_office", PostOffice::class.java, postOffice)
        locator.registerComponent("registration", RegistrationManager::class.java, registrationManager)
        locator.registerComponent("fcm", FcmHandlerHolder::class.java,
                FcmHandlerHolder(handler, tokenStore, serviceManager))
        locator.registerApi("notification", f_2::class.java, f_2())
    }

    /** A token FCM gives is registered; when FCM cannot give one, the error is logged and the
     * token from the FCM service's onNewToken is awaited. */
    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        courier.getToken(context).subscribeOnSuccess("FCM") { registrationManager.register(it) }
    }
}
