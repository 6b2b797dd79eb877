package co.brimevio.plus.fcm

import co.brimevio.plus.utils.BrimevioStorage

/** The FCM token the push server has registered, kept in storage. */
class FcmTokenStore(storage: BrimevioStorage) {
    private val storedToken = storage.stringPreference("fcm_token", "")

    val token: String get() = storedToken.get()

    fun saveToken(token: String) = storedToken.set(token)
}
