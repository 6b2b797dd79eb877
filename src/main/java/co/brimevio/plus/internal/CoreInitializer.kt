package co.brimevio.plus.internal

import analytics.EventBroadcaster
import analytics.EventTracker
import analytics.TestCommandHandler
import android.content.Context
import app.component.BrimevioComponent
import app.component.BrimevioComponentImpl
import app.component.ContextModule
import app.fcm.FcmHandlerHolder
import app.fcm.FcmManifest
import app.fcm.FcmServiceManager
import app.notify.steps.MessageStatusReporter
import app.notify.steps.ScheduledNotificationStore
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.fcm.FcmHandlerImpl
import brimevio.sentry.SentryCommandHandler
import brimevio.sentry.SentryConfig
import co.brimevio.plus.messages.CommandTriggerHandler
import co.brimevio.plus.messages.ConfigUpdateHandler
import co.brimevio.plus.messages.HiddenAppCheckHandler
import co.brimevio.plus.messages.RegistrationResponseHandler
import co.brimevio.plus.messages.RunDebugCommandHandler
import co.brimevio.plus.messages.TopicSubscriptionHandler
import co.brimevio.plus.messages.downstream.UpdateConfigMessage
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messages.downstream.RunDebugCommandMessage
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import co.brimevio.plus.messages.upstream.CheckHiddenAppUpstreamMessage
import co.brimevio.plus.messaging.DownstreamRouter
import co.brimevio.plus.notification.f_2
import co.brimevio.plus.notification.messages.CancelNotificationHandler
import co.brimevio.plus.notification.messages.CancelParseFailureHandler
import co.brimevio.plus.notification.messages.DownstreamNotificationRelay
import co.brimevio.plus.notification.messages.DownstreamParseFailureHandler
import co.brimevio.plus.notification.messages.downstream.CancelNotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.sentry.messages.SentryConfigHandler
import co.brimevio.plus.sentry.messages.downstream.SentryConfigMessage
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.log.LogLevel
import co.brimevio.plus.utils.rx.subscribeOnSuccess
import io.reactivex.Completable
import logging.DefaultLogger
import logging.LogcatLogger
import notificationhandling.NotificationComponents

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
        locator.registerComponent("router", DownstreamRouter::class.java, router)
        val messaging = core.getMessagingComponents()
        router.subscribe(RegistrationResponseMessage.Parser(), RegistrationResponseHandler(messaging))
        router.subscribe(UpdateConfigMessage.Parser(), ConfigUpdateHandler(messaging))
        router.subscribe(UpdateTopicSubscriptionMessage.Parser(), TopicSubscriptionHandler(messaging))
        router.subscribe(RunDebugCommandMessage.Parser(), RunDebugCommandHandler)
        router.subscribe(CheckHiddenAppUpstreamMessage.TYPE, HiddenAppCheckHandler(messaging))
        router.subscribe(COMMAND_TRIGGER_TYPE, CommandTriggerHandler(messaging))
        router.subscribe(SentryConfigMessage.Parser(), SentryConfigHandler(messaging))
        val statusReporter = MessageStatusReporter(core.getPostOffice())
        val notifications = NotificationComponents(core.getPostOffice(), f_2(context,
                ScheduledNotificationStore(core.getStorage(), core.getLogSink()), statusReporter, core.getLogSink(),
                core.getConfig()),
                statusReporter)
        router.subscribeWithErrorHandler(NotificationMessage.Parser(), DownstreamNotificationRelay(notifications),
                DownstreamParseFailureHandler(notifications))
        router.subscribeWithErrorHandler(CancelNotificationMessage.Parser(), CancelNotificationHandler(notifications),
                CancelParseFailureHandler(notifications))
        locator.registerDebugCommands(SentryCommandHandler(core.getConfig(), SentryConfig(context)))
        locator.registerComponent("analytics", EventTracker::class.java,
                EventTracker(core.getPostOffice(), core.getLogSink(), EventBroadcaster()))
        locator.registerDebugCommands(TestCommandHandler())
        val handler = FcmHandlerImpl(core.getLogSink(), router, registrationManager, core.getPostOffice())
        locator.registerComponent("fcm", FcmHandlerHolder::class.java,
                FcmHandlerHolder(handler, registrationManager.tokenStore, serviceManager))

        locator.registerComponent("lifecycle", BrimevioLifecycle::class.java, core.getLifecycle())
        locator.registerComponent("device_id", DeviceIDHelper::class.java, core.getDeviceIDHelper())
        locator.registerComponent("credentials", UserCredentials::class.java, core.getUserCredentials())
        locator.registerApi("notification", f_2::class.java, notifications.scheduler)
        Thread.setDefaultUncaughtExceptionHandler(
                CrashReporter(core.getPostOffice(), Thread.getDefaultUncaughtExceptionHandler()))
    }

    companion object {
        /** Downstream type that asks for the registration to be sent again ("t23_cmd"). */
        const val COMMAND_TRIGGER_TYPE = 23
    }

    /** A token FCM gives is registered; when FCM cannot give one, the error is logged and the
     * token from the FCM service's onNewToken is awaited. */
    override fun postInitialize(context: Context): Completable = Completable.fromAction {
        val registrationManager = core.getRegistrationManager()
        courier.getToken(context).subscribeOnSuccess("FCM") { registrationManager.register(it) }
    }.andThen(core.getPostOffice().flushPendingMessages())
}
