/*
 * Keeps the last settings response in storage and serves its config and attribute limits.
 * onActivityResumed starts one fetch at a time through a three-state flag. A success stores the
 * answer and stops further fetches for this instance. A failure resets the flag, so the next
 * resume tries again. reportCrash builds a Sentry event from a throwable and sends it only when
 * the stored config carries a key.
 */
package ir.dorravo.internal

import app.internal.core.LifecycleManager
import app.logging.GlobalLogger
import ir.dorravo.internal.network.ServerConfigResponseModel
import ir.dorravo.internal.sentry.model.SentryCrashModel
import ir.dorravo.internal.utils.common.enqueueCall
import ir.dorravo.store.PostOffice
import remote.SentryReporter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session2.ConfigValueHolder

/**
 * The SDK settings, kept in storage as the server last sent them (defaults until then).
 */
class ServerConfig(
    private val lifecycleManager: LifecycleManager,
    private val sentryReporter: SentryReporter,
    storage: MetrixStorage
) {
    /**
     * Delegated to storage, with ServerConfigResponseModel() as the default, so config() reflects
     * the persisted response.
     */
    private var storedConfig by storage.storedObject(
        "sdk_config",
        ServerConfigResponseModel(),
        ServerConfigResponseModel::class.java
    )

    fun config(): SDKConfig = storedConfig.config

    /**
     * Built fresh on each read from the current config; with the defaults this gives limits 50 and
     * 512.
     */
    val limits: SDKConfig.Limits
        get() = config().let {
            SDKConfig.Limits(it.maxEventAttributesCount, it.maxEventAttributesKeyValueLength)
        }

    fun update(response: ServerConfigResponseModel) {
        storedConfig = response
    }

    @Volatile
    private var fetchState = FETCH_NONE

    /**
     * Asks the server for the SDK settings, on each resume until it has answered once in this run.
     */
    fun onActivityResumed() {
        // Returns while a fetch is running or after one has succeeded in this instance.
        if (fetchState != FETCH_NONE) return
        fetchState = FETCH_RUNNING
        enqueueCall(
            sentryReporter.api.fetchServerConfig(PostOffice.SDK_VERSION, ConfigValueHolder.value.orEmpty(), ""),
            success = {
                update(it)
                fetchState = FETCH_DONE
                GlobalLogger.debug("Config", "SDK config received", "Config" to it.config)
            },
            failure = {
                fetchState = FETCH_NONE
                GlobalLogger.warnWithThrowable("Config", "Fetching the SDK config failed", it)
            }
        )
    }

    /**
     * Sends an error to the SDK's Sentry project, when the config names one.
     */
    fun reportCrash(threadName: String, throwable: Throwable) {
        // Without a sentryKey in the config, nothing is built or sent.
        val key = config().sentryKey ?: return
        val crash = SentryCrashModel(
            message = throwable.toString(),
            release = PostOffice.SDK_VERSION,
            tags = mapOf("thread" to threadName, "appId" to ConfigValueHolder.value.orEmpty()),
            extra = mapOf("stacktrace" to throwable.stackTraceToString())
        )
        // The outcome of the send is ignored in both callbacks.
        sentryReporter.sendCrash(key, crash).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {}
            override fun onFailure(call: Call<Void>, t: Throwable) {}
        })
    }

    private companion object {
        const val FETCH_NONE = 0
        const val FETCH_RUNNING = 1
        const val FETCH_DONE = 2
    }
}
