package co.brimevio.plus.internal

import android.content.Context
import app.component.BrimevioComponent
import app.component.BrimevioComponentImpl
import app.component.ContextModule
import app.fcm.FcmHandlerHolder
import app.fcm.FcmManifest
import app.fcm.FcmServiceManager
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.fcm.FcmHandlerImpl
import co.brimevio.plus.messages.ConfigUpdateHandler
import co.brimevio.plus.messages.RegistrationResponseHandler
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messaging.DownstreamRouter
import co.brimevio.plus.notification.f_2
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.rx.subscribeOnSuccess
import io.reactivex.Completable
import logging.DefaultLogger
import logging.LogcatLogger

/**
 * Builds the core component graph and the FCM courier on it, registers them and reports crashes;
 * postInitialize gets the FCM token and registers it with the push server, and asks for a sync
 * when messages stored before the restart wait.
 */
class CoreInitializer : ComponentInitializer() {
    private lateinit var core: BrimevioComponent
    private lateinit var courier: FcmCourier

    override fun preInitialize(context: Context) {
        DefaultLogger.addHandler(LogcatLogger("Brimevio", LogLevel.INFO, true, true))
        core = BrimevioComponentImpl(ContextModule(context))
        val locator = ComponentLocator.instance
        locator.registerComponent("core", BrimevioComponent::class.java, core)

        val registrationManager = core.getRegistrationManager()
        val serviceManager = FcmServiceManager(context, FcmManifest(core.getEventLogger()),
                core.getConfig(), core.getHttpUtils(), core.getLogSink())
        courier = FcmCourier(serviceManager, registrationManager.tokenStore)
        core.getDeviceStateProvider().registerInboundCourier(courier)

        val router = DownstreamRouter(core.getLogSink())
        val messaging = core.getMessagingComponents()
        router.subscribe(RegistrationResponseMessage.Parser(), RegistrationResponseHandler(messaging))
        router.subscribe(UpdateConfigMessage.Parser(), ConfigUpdateHandler(messaging))
        val handler = FcmHandlerImpl(core.getLogSink(), router, registrationManager, core.getPostOffice())
        locator.registerComponent("fcm", FcmHandlerHolder::class.java,
                FcmHandlerHolder(handler, registrationManager.tokenStore, serviceManager))

        locator.registerComponent("lifecycle", BrimevioLifecycle::class.java, core.getLifecycle())
        locator.registerComponent("device_id", DeviceIDHelper::class.java, core.getDeviceIDHelper())
        locator.registerComponent("credentials", UserCredentials::class.java, core.getUserCredentials())
        locator.registerApi("notification", f_2::class.java, f_2())
        Thread.setDefaultUncaughtExceptionHandler(
                CrashReporter(core.getPostOffice(), Thread.getDefaultUncaughtExceptionHandler()))
    }

    /** A token FCM gives is registered; when FCM cannot give one, the error is logged and the
     * token from the FCM service's onNewToken is awaited. */
    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        val registrationManager = core.getRegistrationManager()
        courier.getToken(context).subscribeOnSuccess("FCM") { registrationManager.register(it) }
    }.andThen(core.getPostOffice().flushPendingMessages())
}
