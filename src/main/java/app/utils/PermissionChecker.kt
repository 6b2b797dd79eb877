package app.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Utility for checking runtime or install-time permissions to be granted on the device.
 */

object PermissionChecker {
    const val fineLocationPermission = android.Manifest.permission.ACCESS_FINE_LOCATION
    const val coarseLocationPermission = android.Manifest.permission.ACCESS_COARSE_LOCATION


    /**
     * Checks for the given permission to see if it is granted
     * @return true if this permission is granted, or false if not
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        // Reports the grant state for this app's own process.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks if given permission is declared in client's manifest
     * @return true if the permission is indeed declared in the application manifest
     */
    fun isPermissionDeclared(context: Context, permission: String): Boolean {
        // requestedPermissions is null when the manifest requests nothing, which gives false.
        val manifest = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        val declaredPermissions = manifest.requestedPermissions
        return declaredPermissions?.any { it == permission } ?: false
    }
}
