/*
 * Reports whether a package is installed: if the package manager finds it, the answer is true, and
 * not-found means false.
 */
package system

import android.content.Context
import android.content.pm.PackageManager

object PackageChecker {
    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
