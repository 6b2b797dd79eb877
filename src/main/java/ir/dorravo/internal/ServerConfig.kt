package ir.dorravo.internal

import app.internal.core.LifecycleManager
import app.logging.GlobalLogger
import ir.dorravo.internal.network.ServerConfigResponseModel
import remote.SentryReporter

/**
 * The SDK settings, kept in storage as the server last sent them (defaults until then).
 */
class ServerConfig(
    private val lifecycleManager: LifecycleManager,
    private val sentryReporter: SentryReporter,
    storage: MetrixStorage
) {
    private var storedConfig by storage.storedObject(
        "sdk_config",
        ServerConfigResponseModel(),
        ServerConfigResponseModel::class.java
    )

    fun config(): SDKConfig = storedConfig.config

    val limits: SDKConfig.Limits
        get() = config().let {
            SDKConfig.Limits(it.maxEventAttributesCount, it.maxEventAttributesKeyValueLength)
        }

    fun update(response: ServerConfigResponseModel) {
        storedConfig = response
    }

    fun onActivityResumed() {
        GlobalLogger.trace("Config", "Activity resumed; stored SDK config in use", "Config" to config())
    }
}
