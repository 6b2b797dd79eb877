/*
 * Collects app details for the app stamp from the internal application info helper. It combines
 * the helper's version code with fields of the returned application info and two fixed literals.
 */
package stamp

import app.internal.core.ComponentRegistry
import app.di.ComponentHolder
import app.di.MetrixComponent
import ir.dorravo.internal.MetrixException
import ir.dorravo.store.stamp.Stamp
import ir.dorravo.store.stamp.StampType

object AppInfoStamp : Stamp() {
    override val type = StampType.APP

    lateinit var metrix: MetrixComponent

    override fun collectData(): Map<String, Any?> {
        metrix = ComponentRegistry.getComponent(MetrixComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve Metrix instance in stamp data provider")
        val appInfoApp = ComponentHolder.metrixInternalComponent.applicationInfoHelper()
        // getApplicationInfo may return null; every field read from it then becomes a null value
        // in the map, while versionCode is still read from the helper directly.
        val appInfo = appInfoApp.getApplicationInfo()
        return mapOf(
            "versionCode" to appInfoApp.getVersionCode(),
            "versionName" to appInfo?.versionName,
            "packageName" to appInfo?.packageName,
            "sdkVersion" to "1.4.0",
            "fit" to appInfo?.fit,
            "lut" to appInfo?.lut,
            "engineName" to "android",
            "installer" to appInfo?.installer
        )
    }
}
