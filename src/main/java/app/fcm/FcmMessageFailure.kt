/*
 * FCM message outcome for a failure, keeping the exception that caused it.
 */
package app.fcm

class FcmMessageFailure(messageId: String, val cause: Exception): FcmMessage(messageId)
