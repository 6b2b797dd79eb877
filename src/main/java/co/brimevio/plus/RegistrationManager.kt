package co.brimevio.plus

import android.content.Context
import app.util.AppInfoProvider
import app.util.DeviceInfo
import brimevio.upstream.NotificationDispatcher
import co.brimevio.plus.fcm.FcmTokenStore
import co.brimevio.plus.internal.BrimevioConfig
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.upstream.RegistrationMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceIDHelper
import io.reactivex.Completable
import logging.DefaultLogger
import messaging2.CourierRegistry
import messaging2.InboundCourier

/**
 * Registers this install with the push server: a registration message goes upstream with the
 * courier's token, and the server's RegistrationResponseMessage sets registeredState, which tells
 * the lifecycle. State is kept in storage, so every instance sees the same.
 */
class RegistrationManager(
        private val context: Context,
        private val postOffice: PostOffice,
        private val deviceInfo: DeviceInfo,
        private val deviceIDHelper: DeviceIDHelper,
        private val lifecycle: BrimevioLifecycle,
        private val config: BrimevioConfig,
        private val notificationDispatcher: NotificationDispatcher,
        val scheduler: TaskScheduler,
        private val appInfoProvider: AppInfoProvider,
        courierRegistry: CourierRegistry,
        private val userCredentials: UserCredentials,
        storage: BrimevioStorage
) {
    fun interface CourierProvider {
        fun getCourier(): InboundCourier?
    }

    val courierProvider = CourierProvider { courierRegistry.selectInboundCourier() }
    val tokenStore = FcmTokenStore(storage)
    private val registered = storage.booleanPreference("registered", false)

    var registeredState: Boolean
        get() = registered.get()
        set(value) {
            registered.set(value)
            if (value) lifecycle.registrationComplete()
        }

    /** Sends a registration for token unless this token is already registered. */
    fun register(token: String) {
        if (registeredState && tokenStore.token == token) return
        val courier = courierProvider.getCourier()?.name ?: "fcm"
        DefaultLogger.debug("Registration", "Sending registration", "Courier" to courier)
        postOffice.sendMessage(RegistrationMessage(token, courier, appInfoProvider.getVersionName()),
                SendPriority.IMMEDIATE)
    }

    /** Registers the stored token again, whatever the registered state, with command as cause. */
    fun executeCommand(command: String): Completable = Completable.fromAction {
        val courier = courierProvider.getCourier()?.name ?: "fcm"
        postOffice.sendMessage(RegistrationMessage(tokenStore.token, courier, appInfoProvider.getVersionName(), command),
                SendPriority.IMMEDIATE)
    }
}
