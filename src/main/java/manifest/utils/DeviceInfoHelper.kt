/*
 * Reads the device brand, the model, the default locale and the Android ID. The ID comes from
 * secure settings and may be null.
 */
package manifest.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale

class DeviceInfoHelper(private val context: Context) {
    fun getDeviceBrand(): String = Build.BRAND
    fun getDeviceModel(): String = Build.MODEL
    fun getLocale(): String = Locale.getDefault().toString()

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
