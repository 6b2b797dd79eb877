/*
 * Reads facts about installed packages, by default this app's own, from the Context's
 * PackageManager and UsageStatsManager. Most public methods catch the failure they expect and
 * return null, false, true, "direct" or an empty list instead. getApplicationDetail gathers the
 * rest: after fetching the PackageInfo, toApplicationDetail calls getInstallerPackageName2,
 * getApplicationSignatures and isAppHidden2, and each of these queries the package manager again
 * by name. No state is kept besides the Context.
 */
package app.util

import android.annotation.SuppressLint
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import co.brimevio.plus.messages.common.ApplicationDetail
import java.security.MessageDigest
import java.util.Locale
import logging.DefaultLogger

class AppInfoProvider(private val context: Context) {
    companion object {

    }

    /**
     * Returns package name's stand by bucket
     */
    fun getAppStandbyBucket2(): String? {
        return try {
            // Standby buckets exist only from API 28, so older releases get null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

                // This reads the calling app's own bucket, not a named package's; any value not
                // listed below maps to null.
                when (usageStatsManager.appStandbyBucket) {
                    5 -> "EXEMPTED"
                    UsageStatsManager.STANDBY_BUCKET_ACTIVE -> "ACTIVE"
                    UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> "WORKING_SET"
                    UsageStatsManager.STANDBY_BUCKET_FREQUENT -> "FREQUENT"
                    UsageStatsManager.STANDBY_BUCKET_RARE -> "RARE"
                    50 -> "NEVER"
                    else -> null
                }
            } else null
        } catch (e: Exception) {
            // Any failure, such as a missing service or a failed cast, also gives null.
            null
        }
    }

    /**
     * Only NameNotFoundException is caught, so an uninstalled package gives null while failures
     * inside toApplicationDetail propagate.
     */
    fun getApplicationDetail(packageName: String = context.packageName): ApplicationDetail? {
        return try {
            context.packageManager.getPackageInfo(packageName, 0).toApplicationDetail()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Gets the signatures of an application package name
     */
    fun getApplicationSignatures(packageName: String = context.packageName): List<String> {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo

                // With several signers there is no rotation history, so the current
                // apkContentsSigners are hashed; a single signer uses signingCertificateHistory,
                // which also lists earlier certificates after a key rotation.
                if (signatures.hasMultipleSigners()) {
                    signatures.apkContentsSigners.map {
                        // Each certificate gets a fresh digest, formatted by hexWithColons and
                        // uppercased in the root locale so the text does not depend on device
                        // language.
                        val messageDigest = MessageDigest.getInstance("SHA")
                        messageDigest.update(it.toByteArray())
                        messageDigest.digest().hexWithColons().uppercase(Locale.ROOT)
                    }
                } else {
                    signatures.signingCertificateHistory.map {
                        val messageDigest = MessageDigest.getInstance("SHA")
                        messageDigest.update(it.toByteArray())
                        messageDigest.digest().hexWithColons().uppercase(Locale.ROOT)
                    }
                }
            } else {
                // Before API 28 only the deprecated GET_SIGNATURES flag is available, giving the
                // current signers.
                @Suppress("DEPRECATION")
                val signatures = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

                signatures.map {
                    val messageDigest = MessageDigest.getInstance("SHA")
                    messageDigest.update(it.toByteArray())

                    messageDigest.digest().hexWithColons().uppercase(Locale.ROOT)
                }
            }

        } catch (e: Exception) {
            // Any exception, such as an unknown package, is logged and yields an empty list, so an
            // empty result can also mean the lookup failed.
            DefaultLogger.warnWithThrowable("Utils", "Failed to get App signature of $packageName. ", e)
            emptyList()
        }
    }

    /**
     * Returns package name's version name
     */
    fun getVersionName(packageName: String? = null): String? {
        return try {
            // A null packageName means this app; a null package manager also gives null.
            context.packageManager?.getPackageInfo(packageName ?: context.packageName, 0)?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Returns package name's version code
     */
    @SuppressLint("NewApi")
    fun getVersionCode(packageName: String? = null): Long? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // If longVersionCode is missing at runtime, the NoSuchMethodError branch reads
                    // the int versionCode and widens it to Long.
                    context.packageManager?.getPackageInfo(packageName ?: context.packageName, 0)?.longVersionCode
                } catch (e : NoSuchMethodError) {
                    context.packageManager?.getPackageInfo(packageName ?: context.packageName, 0)?.versionCode?.toLong()
                }
            } else {
                @Suppress("DEPRECATION")
                context.packageManager?.getPackageInfo(packageName ?: context.packageName, 0)?.versionCode?.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * The label comes from applicationInfo; installer, certificates and hidden state each repeat a
     * package manager query by package name.
     */
    private fun PackageInfo.toApplicationDetail(): ApplicationDetail {
        return ApplicationDetail(
            name = this.packageName,
            version = this.versionName,
            installer = getInstallerPackageName2(this.packageName),
            installTime = this.firstInstallTime,
            lastUpdateTime = this.lastUpdateTime,
            label = context.packageManager.getApplicationLabel(this.applicationInfo).toString(),
            certificates = getApplicationSignatures(this.packageName),
            hidden = isAppHidden2(this.packageName)
        )
    }

    /**
     * Gets the source of the installation (download vendor / sideload)
     */
    fun getInstallerPackageName2(packageName: String = context.packageName): String {
        return try {
            // A null installer, meaning none is recorded, is reported as the literal "direct".
            context.packageManager.getInstallerPackageName(packageName) ?: "direct"
        } catch (e: IllegalArgumentException) {
            // getInstallerPackageName throws IllegalArgumentException for a package that is not
            // installed; this too becomes "direct".
            DefaultLogger.warn("Utils", "Error getting installer source. Setting installer to direct")
            "direct"
        }
    }

    /**
     * Returns whether an application is hidden
     * if you detect a launcher, you say to yourself: 'this app is visible!'
     * else, something is definitely wrong
     */
    fun isAppHidden2(packageName: String = context.packageName): Boolean {
        val pm = context.packageManager
        // The intent is limited to this package's launcher activities, and disabled components are
        // included so a launcher entry that was switched off is still found and judged below.
        val intent = Intent()
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(packageName)
        val resInfo: List<ResolveInfo> = try {
            pm.queryIntentActivities(intent, PackageManager.MATCH_DISABLED_COMPONENTS or PackageManager.MATCH_ALL)
        } catch (e: NullPointerException) {
            // A NullPointerException from the query is reported as not hidden.
            return false
        }

        // No launcher activity at all counts as hidden.
        if (resInfo.isEmpty()) return true
        for (info in resInfo) {
            if (info.activityInfo.packageName == packageName) {
                val componentInfo = ComponentName(
                    info.activityInfo.packageName,
                    info.activityInfo.name
                )
                val appSettingStatus = context.packageManager.getComponentEnabledSetting(componentInfo)
                // DEFAULT defers to the manifest's enabled flag; DISABLED and DISABLED_UNTIL_USED
                // mean hidden; ENABLED or any other state skips to the next entry.
                return when (appSettingStatus) {
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> !info.activityInfo.isEnabled
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> true
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED -> true
                    else -> continue
                }
            }
        }
        // Reached when no entry decided, e.g. one launcher activity set to
        // COMPONENT_ENABLED_STATE_ENABLED, so the app counts as visible.
        return false
    }

    /** This app's hidden state, as the hidden-app check reports it. */
    fun getHiddenAppInfo(): Boolean = isAppHidden2()

    /**
     * Whether this is a new install or an update
     */
    fun isFreshInstall(): Boolean {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Equal times mean no update since first install; a failed lookup also counts as
            // fresh.
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }
}
