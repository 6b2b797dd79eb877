package co.brimevio.plus

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.component.BrimevioComponent
import co.brimevio.plus.inappmessaging.InAppMessagingInitializer
import co.brimevio.plus.internal.ComponentInitializer
import co.brimevio.plus.internal.ComponentLocator
import co.brimevio.plus.internal.CoreInitializer
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.rx.subscribeOnComplete

/** The push SDK's public entry, called by the app's Application. */
object Brimevio {
    private val readyCallbacks = mutableListOf<Runnable>()
    private var started = false
    private var ready = false

    /** Starts the SDK once; run by BrimevioInitProvider when the app process starts. */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        if (started) return
        started = true
        val initializers: List<ComponentInitializer> = listOf(CoreInitializer(), InAppMessagingInitializer())
        initializers.forEach { it.preInitialize(context) }
        val core = ComponentLocator.instance.getComponent(BrimevioComponent::class.java)
        core?.getLifecycle()?.onRegistered { onReady() }
        if (core?.getRegistrationManager()?.registeredState == true) onReady()
        initializers.forEach { it.postInitialize(context).subscribeOnComplete("Initialization") }
    }

    private fun onReady() {
        val callbacks = synchronized(this) {
            ready = true
            readyCallbacks.toList().also { readyCallbacks.clear() }
        }
        callbacks.forEach { post(it) }
    }

    private fun post(callback: Runnable) {
        Handler(Looper.getMainLooper()).post(callback)
    }

    /** Runs [callback] on the main thread once the SDK is registered with the push server. */
    @JvmStatic
    fun r(callback: Runnable) {
        val runNow = synchronized(this) {
            if (!ready) readyCallbacks.add(callback)
            ready
        }
        if (runNow) post(callback)
    }

    /** The SDK's id for this install; null before the SDK has started. */
    @JvmStatic
    fun e(): String? = ComponentLocator.instance.getComponent(DeviceIDHelper::class.java)?.deviceId

    /** Sets the app's own id for this user, sent with the SDK's messages. */
    @JvmStatic
    fun q(id: String?) {
        ComponentLocator.instance.getComponent(UserCredentials::class.java)?.cid = id ?: ""
    }

    /** An API the SDK registered, such as the NotificationController; null if absent. */
    @JvmStatic
    fun <T> getBrimevioService(type: Class<T>): T? = ComponentLocator.instance.getApi(type)
}
