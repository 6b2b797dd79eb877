package co.brimevio.plus

import android.content.Context
import co.brimevio.plus.fcm.FcmTokenStore
import co.brimevio.plus.internal.task.TaskScheduler
import co.brimevio.plus.messages.upstream.RegistrationMessage
import co.brimevio.plus.messaging.PostOffice
import co.brimevio.plus.messaging.SendPriority
import co.brimevio.plus.utils.BrimevioStorage
import logging.DefaultLogger
import messaging2.CourierRegistry
import messaging2.InboundCourier

/**
 * Registers this install with the push server: a registration message goes upstream with the
 * courier's token, and the server's RegistrationResponseMessage sets registeredState. Listeners
 * added with onRegistered run each time registeredState becomes true.
 */
class RegistrationManager(
        private val context: Context,
        private val postOffice: PostOffice,
        courierRegistry: CourierRegistry,
        val tokenStore: FcmTokenStore,
        val scheduler: TaskScheduler,
        storage: BrimevioStorage
) {
    fun interface CourierProvider {
        fun getCourier(): InboundCourier?
    }

    val courierProvider = CourierProvider { courierRegistry.selectInboundCourier() }
    private val registered = storage.booleanPreference("registered", false)
    private val listeners = mutableListOf<() -> Unit>()

    var registeredState: Boolean
        get() = registered.get()
        set(value) {
            registered.set(value)
            if (value) synchronized(listeners) { listeners.toList() }.forEach { it() }
        }

    fun onRegistered(listener: () -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    /** Sends a registration for token unless this token is already registered. */
    fun register(token: String) {
        if (registeredState && tokenStore.token == token) return
        val courier = courierProvider.getCourier()?.name ?: "fcm"
        val appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        DefaultLogger.debug("Registration", "Sending registration", "Courier" to courier)
        postOffice.sendMessage(RegistrationMessage(token, courier, appVersion), SendPriority.IMMEDIATE)
    }
}
