package co.brimevio.plus

import android.content.Context
import app.util.AppInfoProvider
import app.util.LocationProvider
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import brimevio.upstream.NotificationDispatcher
import brimevio.upstream.SenderQueue
import brimevio.upstream.TaskRunner
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messaging.MessageStore
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.utils.DeviceIDHelper
import messaging2.CourierRegistry

/** The core's services in one value, for the SDK's other parts. */
class BundleFactory(
        val senderQueue: SenderQueue,
        val courierRegistry: CourierRegistry,
        val appManifest: AppManifest,
        val registrationManager: RegistrationManager,
        val postOffice: PostOffice,
        val taskScheduler: TaskScheduler,
        val config: BrimevioConfig,
        val messageStore: MessageStore,
        val context: Context,
        val lifecycle: BrimevioLifecycle,
        val moshi: BrimevioMoshi,
        val notificationDispatcher: NotificationDispatcher,
        val appInfoProvider: AppInfoProvider,
        val deviceIDHelper: DeviceIDHelper,
        val taskRunner: TaskRunner,
        val locationProvider: LocationProvider
)
