package co.brimevio.plus.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import advertising.AdvertisingIdFetcher
import app.util.RandomUtils
import brimevio.upstream.AppManifest
import co.brimevio.plus.internal.TaskRunner
import messaging2.CourierRegistry

/**
 * Device ids for stamps. deviceId is the Android id, or where the device gives none, a random id
 * made once and kept in the SDK's preferences. gaid is Google's advertising id, fetched once,
 * empty where Play services give none.
 */
class DeviceIDHelper(
        private val context: Context,
        private val appManifest: AppManifest,
        private val courierRegistry: CourierRegistry
) {
    @get:SuppressLint("HardwareIds")
    val androidId: String?
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    var gaid: String? = null

    init {
        AdvertisingIdFetcher.fetchAdvertisingId(context).subscribeOn(TaskRunner.ioThread()).subscribe { id -> gaid = id }
    }

    val deviceId: String
        get() = androidId?.takeIf { it.isNotBlank() } ?: generatedId()

    @Synchronized
    private fun generatedId(): String {
        val preferences = context.getSharedPreferences("brimevio_device", Context.MODE_PRIVATE)
        return preferences.getString("generated_device_id", null)
                ?: RandomUtils.randomString(16).also {
                    preferences.edit().putString("generated_device_id", it).apply()
                }
    }
}
