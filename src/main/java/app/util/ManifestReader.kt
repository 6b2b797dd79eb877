/*
 * Loads the application's manifest meta-data Bundle once, at construction, and answers typed
 * lookups from it; when the package lookup fails, metaData stays null and every read returns its
 * default.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import co.brimevio.plus.BrimevioManifestException
import java.util.Locale

open class ManifestReader(private val context: Context) {
    val metaData = loadMetaData()

    private fun loadMetaData(): Bundle? {
        return try {
            context.packageManager?.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )?.metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Reads a boolean value from Manifest, accepted values are:
     * true|yes|1, false|no|0
     * Invalid value is anything other than the mentioned above
     */
    fun readBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // A value may arrive as Boolean, String or Int; e.g. "Yes" lowercases to "yes" and gives
        // true, while Int 2 or "maybe" throws the manifest exception.
        val value = metaData?.get(key)
        return when (value) {
            is Boolean -> value
            is String -> when (value.lowercase(Locale.ROOT)) {
                "true", "yes", "1" -> true
                "false", "no", "0" -> false
                else -> throw BrimevioManifestException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
            }
            is Int -> when (value) {
                0 -> false
                1 -> true
                else -> throw BrimevioManifestException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
            }
            // A missing key or absent meta-data gives the default; any other type, such as Float,
            // throws.
            null -> defaultValue
            else -> throw BrimevioManifestException("Invalid value for key '$key' in manifest, should be either 'true' or 'false'")
        }
    }

    /**
     * A missing key, a non-string value, an explicit null or absent meta-data all give
     * defaultValue.
     */
    fun readString(key: String, defaultValue: String = ""): String = metaData?.getString(key, defaultValue) ?: defaultValue

}
