/*
 * Bridges FCM service callbacks into the SDK. A message with type keys is decoded and split, off
 * the callback thread, into one routed message per type. A new token goes to the registration
 * manager, and send results update the matching parcel in the post office.
 */
package co.brimevio.plus.fcm

import app.fcm.PushMessageHandler
import brimevio.core.BrimevioMoshi
import brimevio.upstream.ParcelMapper
import co.brimevio.plus.RegistrationManager
import co.brimevio.plus.internal.TaskRunner
import co.brimevio.plus.messaging.DownstreamRouter
import co.brimevio.plus.messaging.PostOffice
import com.google.firebase.messaging.RemoteMessage
import logging.DefaultLogger
import messaging2.RawDownstreamMessage

/**
 * Takes the FCM service's events. A message is the SDK's when its data has "t<type>" keys; each
 * of them goes to the downstream router as one RawDownstreamMessage. Work runs on the cpu thread.
 */
class FcmHandlerImpl(
        private val moshi: BrimevioMoshi,
        private val router: DownstreamRouter,
        private val registrationManager: RegistrationManager,
        private val postOffice: PostOffice
) : PushMessageHandler {
    /**
     * Whole-key match: "t12" gives type 12, while "t12x" or "t" does not match.
     */
    private val typeKey = "t([0-9]+)".toRegex()

    override fun onMessageReceived(message: RemoteMessage): Boolean {
        val data = message.data
        // Decides on the caller's thread, before any work is queued, so the caller gets false at
        // once for a message with no type key.
        if (data.keys.none { typeKey.matches(it) }) return false
        TaskRunner.runOnCpuThread {
            val anyAdapter = moshi.adapter(Any::class.java)
            val parcel = ParcelMapper.withMessageId(
                    ParcelMapper.nestByType(ParcelMapper.decodeValues(data, anyAdapter), anyAdapter),
                    message.messageId)
            // Read once, so every per-type message from this FCM message carries the same id.
            val messageId = parcel["message_id"].toString()
            parcel.forEach { (key, value) ->
                val type = typeKey.matchEntire(key)?.groupValues?.get(1)?.toInt() ?: return@forEach
                router.route(RawDownstreamMessage(messageId, type, value))
            }
        }
        // True means the work was queued, not that routing succeeded.
        return true
    }

    override fun onNewToken(token: String) {
        DefaultLogger.debug("FCM", "New FCM token received")
        TaskRunner.runOnCpuThread { registrationManager.register(token) }
    }

    override fun onSendError(messageId: String, error: Exception) =
            postOffice.markParcelError(messageId, "fcm", error)

    override fun onMessageSent(messageId: String) = postOffice.markParcelSent(messageId, "fcm")

    override fun onDeletedMessages() {
        DefaultLogger.info("FCM", "FCM reported deleted messages")
    }
}
