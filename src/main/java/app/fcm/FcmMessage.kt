/*
 * Sealed base for FCM message outcomes, each carrying its message id.
 */
package app.fcm

sealed class FcmMessage(val messageId: String)
