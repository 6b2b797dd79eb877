/*
 * Holds one shared OkHttp client whose dispatcher runs calls on the SDK's IO executor. An
 * interceptor stamps each request with a User-Agent taken from the system property.
 */
package remote

import app.internal.core.PropertyDelegate.DelegateUtils
import app.internal.core.ioExecutor
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal object HttpClientFactory {

    val CLIENT = OkHttpClient.Builder()
        .dispatcher(Dispatcher(ioExecutor))
        .addInterceptor { userAgentInterceptor(it) }
        .build()

    private fun userAgentInterceptor(chain: Interceptor.Chain): okhttp3.Response {
        val original = chain.request()
        val originalUserAgent = System.getProperty("http.agent")
        // header() replaces any User-Agent already set. Non-ASCII characters are stripped.
        // "Android-Agent" is used when the property is null or nothing is left after stripping.
        val requestWithUserAgent =
            original.newBuilder().header(
                "User-Agent",
                originalUserAgent?.let { DelegateUtils.stripNonAscii(it) }?.ifEmpty { "Android-Agent" } ?: "Android-Agent"
            )
                .build()
        return chain.proceed(requestWithUserAgent)
    }
}
