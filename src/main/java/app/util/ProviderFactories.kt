/*
 * Factories that wrap constructors in javax.inject Providers. Each get() reads the dependency
 * providers at that moment and builds a new object, so nothing is cached here; callers that need
 * one shared instance must keep it themselves.
 */
package app.util

import android.content.Context
import brimevio.core.BrimevioMoshi
import brimevio.upstream.AppManifest
import co.brimevio.plus.utils.BrimevioStorage
import co.brimevio.plus.utils.DeviceIDHelper
import co.brimevio.plus.utils.HttpUtils
import javax.inject.Provider
import messaging2.CourierRegistry

object BrimevioStorageProviderFactory {
    /**
     * The dependencies are resolved only when get() runs, not when create() is called, so create()
     * can be called before the Moshi or Context providers are ready.
     */
    fun create(moshi: Provider<BrimevioMoshi>, context: Provider<Context>): Provider<BrimevioStorage> =
            Provider { BrimevioStorage(moshi.get(), context.get()) }
}

object DeviceIDHelperProviderFactory {
    fun create(context: Provider<Context>, appManifest: Provider<AppManifest>,
               courierRegistry: Provider<CourierRegistry>): Provider<DeviceIDHelper> =
            Provider { DeviceIDHelper(context.get(), appManifest.get(), courierRegistry.get()) }
}

object DeviceInfoProviderFactory {
    fun create(context: Provider<Context>): Provider<DeviceInfo> = Provider { DeviceInfo(context.get()) }
}

object LocationProviderFactory {
    fun create(context: Provider<Context>, courierRegistry: Provider<CourierRegistry>,
               appManifest: Provider<AppManifest>): Provider<LocationProvider> =
            Provider { LocationProvider(context.get(), courierRegistry.get(), appManifest.get()) }
}

object StringUtil {
    /**
     * Needs no dependencies; every get() gives a new HttpUtils.
     */
    fun createHttpUtils(): Provider<HttpUtils> = Provider { HttpUtils() }
}
