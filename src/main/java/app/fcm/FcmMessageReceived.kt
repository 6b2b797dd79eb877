/*
 * FCM message outcome for a successful receipt, carrying only the message id.
 */
package app.fcm

class FcmMessageReceived(messageId: String): FcmMessage(messageId)
