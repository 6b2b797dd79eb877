package app.fcm

import com.google.firebase.messaging.RemoteMessage

/** The FCM service callbacks the SDK takes from an app that owns the FirebaseMessagingService. */
interface PushMessageHandler {
    /** True when the message was the SDK's and is handled. */
    fun onMessageReceived(message: RemoteMessage): Boolean
    fun onNewToken(token: String)
    fun onSendError(messageId: String, error: Exception)
    fun onMessageSent(messageId: String)
    fun onDeletedMessages()
}
