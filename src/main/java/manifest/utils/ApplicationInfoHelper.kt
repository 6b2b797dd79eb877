/*
 * Reads the running app's own package through PackageManager. When the package lookup fails with
 * NameNotFoundException, a method returns null instead of throwing.
 */
package manifest.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * The app's own package data: manifest meta-data, version and install info.
 */
class ApplicationInfoHelper(private val context: Context) {

    /**
     * fit and lut hold the package's firstInstallTime and lastUpdateTime, in milliseconds since
     * the epoch.
     */
    class AppInfo(
        val packageName: String,
        val versionName: String?,
        val fit: Long,
        val lut: Long,
        val installer: String?
    )

    /**
     * The result is also null when the manifest declares no meta-data.
     */
    fun getManifestMetaData(): Bundle? = try {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Long? = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 the long version code is used; earlier versions widen the int one.
        if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Here any exception, not only a missing package, yields null.
     */
    @Suppress("DEPRECATION")
    fun getApplicationInfo(): AppInfo? = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        AppInfo(
            packageName = info.packageName,
            versionName = info.versionName,
            fit = info.firstInstallTime,
            lut = info.lastUpdateTime,
            installer = context.packageManager.getInstallerPackageName(context.packageName)
        )
    } catch (e: Exception) {
        null
    }
}
