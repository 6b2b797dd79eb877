package remote

import app.internal.core.MoshiHolder
import ir.dorravo.internal.sentry.model.SentryCrashModel
import network.ServiceFactory
import retrofit2.Call

class SentryReporter(moshi: MoshiHolder) {
    private val api = ServiceFactory.createService(
        "https://cdn.dorravo.ir/", RemoteApi::class.java, moshi
    )

    /**
     * The argument is sent verbatim as the sentry_key auth field. The returned call runs only once
     * it is executed or enqueued.
     */
    fun sendCrash(sentryDSN: String, crash: SentryCrashModel): Call<Void> {
        val headers = mapOf(
            "X-Sentry-Auth" to "Sentry sentry_version=6,sentry_client=sentry-java/1.7.5,sentry_key=$sentryDSN",
            "Content-Type" to "application/json"
        )
        return api.sendCrashReport(headers, crash)
    }
}
