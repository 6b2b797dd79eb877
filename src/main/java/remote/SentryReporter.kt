package remote

import android.content.Context
import app.context.ContextHolder
import app.internal.core.MoshiHolder
import ir.dorravo.internal.sentry.model.SentryCrashModel
import network.ServiceFactory
import retrofit2.Call

class SentryReporter(moshi: MoshiHolder) {
    /**
     * The addresses: the "metrix_cdn_url" and "metrix_sentry_url" settings in the SDK's storage,
     * else the SDK's hosts; read on first use, once the SDK has its context.
     */
    private val settings by lazy {
        requireNotNull(ContextHolder.instance).getSharedPreferences("metrix_store", Context.MODE_PRIVATE)
    }

    internal val api by lazy {
        ServiceFactory.createService(
            settings.getString("metrix_cdn_url", null) ?: "https://cdn.dorravo.ir/", RemoteApi::class.java, moshi
        )
    }

    /**
     * The argument is sent verbatim as the sentry_key auth field. The returned call runs only once
     * it is executed or enqueued.
     */
    fun sendCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> {
        val headers = mapOf(
            "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
            "Content-Type" to "application/json"
        )
        return api.sendCrashReport(
            settings.getString("metrix_sentry_url", null)
                ?: "https://sdk-sentry.dorravo.ir/api/6/store/?stacktrace.app.packages=ir.dorravo",
            headers, crash
        )
    }
}
