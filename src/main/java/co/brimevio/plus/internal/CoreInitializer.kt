/*
 * Wires the SDK's core in one synchronous preInitialize pass. The component graph comes first,
 * then the downstream router with every message handler subscribed, then location, datalytics,
 * analytics, sessions and goals, and finally the FCM handler that feeds the router. Objects built
 * once, such as the courier, the token store, the router and the geo provider, are handed to
 * several consumers so they share state. The locator gets each piece under a name and class, and
 * the crash handler is installed last. postInitialize relies on fields set here, so it must run
 * after preInitialize.
 */
package co.brimevio.plus.internal

import analytics.AnalyticsLifecycleNotifier
import analytics.EventBroadcaster
import analytics.EventTracker
import analytics.TestCommandHandler
import android.app.Application
import android.content.Context
import app.component.BrimevioComponent
import app.di.factory.AnalyticsGoalFactory
import app.di.factory.AppInfoSupplier
import app.di.factory.MessageHandler
import app.di.factory.MessageHandlerFactory
import app.di.factory.MessageSenderFactory
import app.di.factory.OrderFormViewBinding
import app.di.factory.PostOfficeClient
import app.di.factory.PostOfficeFactory
import app.di.factory.StorageAwareFactory
import app.di.factory.StorageAwareHelper
import app.di.factory.SupplierFactory
import app.component.BrimevioComponentImpl
import app.component.ContextModule
import app.fcm.FcmHandlerHolder
import app.fcm.FcmManifest
import app.fcm.FcmServiceManager
import app.fcm.GoogleGeoProvider
import belvotro.BelvoTro
import belvotro.FcmComponent
import belvotro.FcmModule
import belvotro.FusedLocationClientProvider
import belvotro.GeofencePendingIntentProvider
import app.notify.steps.MessageStatusReporter
import app.notify.steps.ScheduledNotificationStore
import brimevio.MessageDataProvider
import brimevio.SessionFactory
import brimevio.StorageHelper
import brimevio.StorageHelperFactory
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.analytics.AppLifecycleListener
import co.brimevio.plus.analytics.goal.GoalEngine
import co.brimevio.plus.analytics.session.SessionFlowManager
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.UserCredentials
import co.brimevio.plus.fcm.FcmCourier
import co.brimevio.plus.fcm.FcmHandlerImpl
import co.brimevio.plus.fcm.geofence.FcmGeofenceManager
import co.brimevio.plus.fcm.geofence.GeofenceRegistrar
import co.brimevio.plus.fcm.utils.FusedLocationProvider
import co.brimevio.plus.datalytics.DatalyticsManager
import co.brimevio.plus.datalytics.component.DatalyticsComponent
import co.brimevio.plus.datalytics.geofence.GeofenceManager
import co.brimevio.plus.datalytics.messages.downstream.GeofenceMessage
import com.google.android.gms.location.LocationServices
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
import co.brimevio.plus.notification.NotificationController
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
import ui.click.ClickThrottle

/**
 * Builds the core component graph and the FCM courier on it, registers them and reports crashes;
 * postInitialize registers the kept geofences again, gets the FCM token and registers it with the
 * push server, and asks for a sync when messages stored before the restart wait.
 */
class CoreInitializer : ComponentInitializer() {
    /**
     * Set only by preInitialize and read by postInitialize. Calling postInitialize first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var core: BrimevioComponent
    private lateinit var courier: FcmCourier
    private lateinit var fcm: BelvoTro

    override fun preInitialize(context: Context) {
        // Added first so logging from the rest of startup reaches Logcat.
        DefaultLogger.addHandler(LogcatLogger("Brimevio", LogLevel.INFO, true, true))
        // Every other part below is built from this graph, so it comes first.
        core = BrimevioComponentImpl(ContextModule(context))
        val locator = ComponentLocator.instance
        locator.registerComponent("core", BrimevioComponent::class.java, core)

        val registrationManager = core.getRegistrationManager()
        val fcmManifest = FcmManifest(core.getEventLogger())
        val serviceManager = FcmServiceManager(context, fcmManifest,
                core.getConfig(), core.getHttpUtils(), core.getLogSink())
        // The courier and the FcmHandlerHolder below share the registration manager's token store.
        courier = FcmCourier(serviceManager, registrationManager.tokenStore)
        core.getDeviceStateProvider().registerInboundCourier(courier)

        // All downstream handlers subscribe here before FcmHandlerImpl is built near the end, so
        // the handler that feeds the router exists only once they are in place.
        val router = DownstreamRouter(core.getLogSink())
        locator.registerComponent("router", DownstreamRouter::class.java, router)
        val messaging = core.getMessagingComponents()
        router.subscribe(RegistrationResponseMessage.Parser(), RegistrationResponseHandler(messaging))
        router.subscribe(UpdateConfigMessage.Parser(), ConfigUpdateHandler(messaging))
        router.subscribe(UpdateTopicSubscriptionMessage.Parser(), TopicSubscriptionHandler(messaging))
        router.subscribe(RunDebugCommandMessage.Parser(), RunDebugCommandHandler)
        // These two subscribe by numeric type instead of a parser; 23 is the command trigger.
        router.subscribe(CheckHiddenAppUpstreamMessage.TYPE, HiddenAppCheckHandler(messaging))
        router.subscribe(COMMAND_TRIGGER_TYPE, CommandTriggerHandler(messaging))
        router.subscribe(SentryConfigMessage.Parser(), SentryConfigHandler(messaging))
        // One reporter is shared by the controller and NotificationComponents, so both report
        // through the same post office.
        val statusReporter = MessageStatusReporter(core.getPostOffice())
        val notifications = NotificationComponents(core.getPostOffice(), NotificationController(context,
                ScheduledNotificationStore(core.getStorage(), core.getLogSink()), statusReporter, core.getLogSink(),
                core.getConfig()),
                statusReporter)
        // Notification and cancel messages get a second handler, built on the same
        // NotificationComponents, alongside the normal one.
        router.subscribeWithErrorHandler(NotificationMessage.Parser(), DownstreamNotificationRelay(notifications),
                DownstreamParseFailureHandler(notifications))
        router.subscribeWithErrorHandler(CancelNotificationMessage.Parser(), CancelNotificationHandler(notifications),
                CancelParseFailureHandler(notifications))
        val fcmModule = FcmModule()
        // Both location providers come from the same FcmModule and get the context lazily through
        // a lambda.
        val geoProvider = GoogleGeoProvider(
                FusedLocationProvider(context, FusedLocationClientProvider(fcmModule) { context }.get()),
                FcmGeofenceManager(LocationServices.getGeofencingClient(context),
                        GeofencePendingIntentProvider(fcmModule) { context }.get()))
        // The same geoProvider later goes to FcmComponent and, through its geofenceManager, to
        // GeofenceRegistrar, so re-registration uses this geofencing client.
        core.getDeviceStateProvider().registerGeoProvider(geoProvider)
        // Holds the stored geofences that GeofenceRegistrar re-adds or prunes in postInitialize.
        val geofences = GeofenceManager(core.getStorage(), core.getLogSink(), core.getDeviceStateProvider(),
                core.getPostOffice())
        // GeofenceMessage's companion serves as the parser, and the manager's bound addGeofence
        // handles each message.
        router.subscribe(GeofenceMessage, geofences::addGeofence)
        val datalytics = DatalyticsComponent(core.getStorage(), core.getEventLogger(), core.getPostOffice(),
                DatalyticsManager(core.getConfig(), core.getPostOffice()), geofences, core.getLifecycle(),
                core.getTaskScheduler())
        locator.registerComponent("datalytics", DatalyticsComponent::class.java, datalytics)
        // Collections are scheduled from the lifecycle's onRegistered callback rather than during
        // startup.
        core.getLifecycle().onRegistered { datalytics.datalytics.scheduleCollections(datalytics) }
        locator.registerDebugCommands(SentryCommandHandler(core.getConfig(), SentryConfig(context)))
        // Registered before any registerExtension call can need it. registerExtension looks
        // EventTracker up and silently skips an EventListener when the tracker is absent.
        locator.registerComponent("analytics", EventTracker::class.java,
                EventTracker(core.getPostOffice(), core.getLogSink(), EventBroadcaster()))
        // One AppLifecycleListener feeds both sessions and goals. The cast needs the application
        // context to be an Application, else ClassCastException. The session flow is built from
        // lazily supplied dependencies, cast to SessionFlowManager and started at once.
        val appLifecycle = AppLifecycleListener()
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
                AnalyticsLifecycleNotifier(appLifecycle))
        (SessionFactory({ ClickThrottle() }, { core.getPostOffice() }, { core.getConfig() }, { core.getLifecycle() },
                { core.getTaskScheduler() }, { appLifecycle },
                { StorageHelperFactory { core.getStorage() }.get() as StorageHelper },
                { core.getDeviceInfoProvider() }, { core.getStorage() }).get() as SessionFlowManager).start()
        // One data provider is shared by the three factories below, so the goal engine's sender,
        // post office client and handler see the same data.
        val goalData = MessageDataProvider()
        val goals = AnalyticsGoalFactory({ appLifecycle },
                { MessageSenderFactory({ core.getPostOffice() }, { goalData }).get() as OrderFormViewBinding },
                { PostOfficeFactory({ core.getPostOffice() }, { goalData }).get() as PostOfficeClient },
                { MessageHandlerFactory({ core.getPostOffice() }, { goalData }).get() as MessageHandler },
                { StorageAwareFactory({ context }, { core.getLogSink() },
                        { SupplierFactory { core.getDeviceInfoProvider() }.get() as AppInfoSupplier },
                        { core.getStorage() }).get() as StorageAwareHelper },
                { core.getLogSink() }).get() as GoalEngine
        // The engine starts before it is subscribed for goal messages.
        goals.start()
        router.subscribe(GoalEngine.GOALS_MESSAGE_TYPE, goals::onGoalsMessage)
        locator.registerDebugCommands(TestCommandHandler())
        // Built after every subscription, with the router that holds them, the shared registration
        // manager and the post office for send results.
        val handler = FcmHandlerImpl(core.getLogSink(), router, registrationManager, core.getPostOffice())
        // Bundles the handler with the shared token store and service manager under one locator
        // entry.
        val fcmConfig = FcmHandlerHolder(handler, registrationManager.tokenStore, serviceManager)
        locator.registerComponent("fcm", FcmHandlerHolder::class.java, fcmConfig)
        // Reuses the courier, manifest and geoProvider built above rather than creating new ones.
        fcm = FcmComponent(core, fcmConfig, geoProvider, GeofenceRegistrar(geofences, geoProvider.geofenceManager),
                courier, fcmManifest)
        locator.registerComponent("fcm_component", BelvoTro::class.java, fcm)

        // These core pieces are registered one by one so other parts can look them up by class
        // without the whole graph.
        locator.registerComponent("lifecycle", BrimevioLifecycle::class.java, core.getLifecycle())
        locator.registerComponent("device_id", DeviceIDHelper::class.java, core.getDeviceIDHelper())
        locator.registerComponent("credentials", UserCredentials::class.java, core.getUserCredentials())
        // The only app-facing API registered here, keyed by NotificationController and holding
        // notifications.scheduler.
        locator.registerApi("notification", NotificationController::class.java, notifications.scheduler)
        // Installed last and chained to the handler present at this point, which CrashReporter
        // calls after queuing its report.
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
        // Geofence registration is only queued on the cpu thread, so the andThen flush can start
        // before it runs.
        val registrationManager = core.getRegistrationManager()
        // Runs before the token request, using the fields preInitialize set.
        fcm.getGeofenceRegistrar().registerGeofences()
        courier.getToken(context).subscribeOnSuccess("FCM") { registrationManager.register(it) }
    }.andThen(core.getPostOffice().flushPendingMessages())
}
