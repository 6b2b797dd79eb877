/*
 * Built on first access; ContextHolder.instance must be set by then.
 */
package manifest.utils

import app.context.ContextHolder

object AdvertisingInfoProviderHolder {
    val advertisingInfoProvider: AdvertisingInfoProvider by lazy {
        AdvertisingInfoProvider(ContextHolder.instance!!)
    }
}
