package co.brimevio.plus

import app.fcm.FcmHandlerHolder
import co.brimevio.plus.internal.ComponentLocator
import com.google.firebase.messaging.RemoteMessage

/**
 * The FCM bridge for apps that own the FirebaseMessagingService: each call goes to the SDK's FCM
 * handler. Before the SDK has started, messages are not taken (b returns false) and the other
 * events are dropped.
 */
class b private constructor() {
    private val handler
        get() = ComponentLocator.instance.getComponent(FcmHandlerHolder::class.java)?.getFcmHandler()

    /** onMessageReceived; true when the message was the SDK's. */
    fun b(message: RemoteMessage): Boolean = handler?.onMessageReceived(message) ?: false

    /** onNewToken */
    fun a(token: String) {
        handler?.onNewToken(token)
    }

    /** onSendError */
    fun c(messageId: String, error: Exception) {
        handler?.onSendError(messageId, error)
    }

    /** onMessageSent */
    fun e(messageId: String) {
        handler?.onMessageSent(messageId)
    }

    /** onDeletedMessages */
    fun d() {
        handler?.onDeletedMessages()
    }

    companion object {
        private val instance = b()

        @JvmStatic
        fun i(): b = instance
    }
}
