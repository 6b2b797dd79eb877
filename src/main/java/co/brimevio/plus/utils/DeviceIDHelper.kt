package co.brimevio.plus.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import app.util.RandomUtils

/**
 * Device ids for stamps. deviceId is the Android id, or where the device gives none, a random id
 * made once and kept in storage.
 */
class DeviceIDHelper(private val context: Context, storage: BrimevioStorage) {
    private val generatedId = storage.stringPreference("generated_device_id", "")

    @get:SuppressLint("HardwareIds")
    val androidId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    var gaid: String? = null

    val deviceId: String
        get() = androidId?.takeIf { it.isNotBlank() } ?: generatedId.get().ifEmpty {
            RandomUtils.randomString(16).also { generatedId.set(it) }
        }
}
