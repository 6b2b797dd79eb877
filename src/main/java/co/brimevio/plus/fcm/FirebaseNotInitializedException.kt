/*
 * SDK exception for Firebase not being set up, keeping its cause.
 */
package co.brimevio.plus.fcm

import co.brimevio.plus.internal.BrimevioException

class FirebaseNotInitializedException(message: String, cause: Throwable?) : BrimevioException(message, cause)
